/*
 * Declares an empty class with no members or supertypes.
 */
package com.bratavio.renhe.wxapi;

public class WXEntryActivity{

}
