/*
 * Wraps one MessageBean under the field message; Lombok supplies accessors.
 */
package com.bratavio.renhe.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class JpushBean implements Serializable {
   private MessageBean message;

}
