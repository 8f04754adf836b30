package com.bratavio.renhe;

import com.bratavio.renhe.bean.ResponseBean;

/**
 * Envelope handed to MCallback; it adds nothing to ResponseBean, whose fields it inherits.
 */
public class BaseCommenBean<T> extends ResponseBean<T> {
}
