package com.bratavio.renhe.utils;

import android.text.TextUtils;
import android.util.SparseArray;

import java.util.List;
import java.util.Map;

/**
 * 是否为空的校验
 */

public class NotNullUtil {

    /**
     * 判空操作
     *
     * @param params 待校验的变量
     * @return 如果不为空则返回true, 如果为空则返回false
     */
    public static boolean notNull(String... params) {
        // 参数校验
        if (params == null || params.length == 0) {
            // No arguments at all counts as empty.
            return false;
        }
        // 循环校验
        for (int i = 0; i < params.length; i++) {
            // One null or empty element makes the whole set fail.
            if (TextUtils.isEmpty(params[i])){
                return false;
            }
        }
        return true;
    }

    /**
     * 对象判空，String和SparseArray按内容为空处理
     * @param uri 待校验的对象
     * @return true：不为空  false：为空
     */
    public static boolean notNull(Object uri) {
        // A single String argument lands here, not in the varargs overload; a null reference falls
        // to the last branch.
        if(uri instanceof String) {
            if (TextUtils.isEmpty((String) uri))
                return false;
        }else if(uri instanceof SparseArray) {
            if (uri == null || ((SparseArray) uri).size() == 0)
                return false;
        }else {
            if (uri == null)
                return false;
        }
        return true;
    }

    /**
     * 校验集合不为空
     * @param list 集合
     * @return 如果不为空则返回true, 如果为空则返回false
     */
    public static boolean notNull(List<?> list) {
        // Null and size zero both count as empty.
        return list != null && list.size() != 0;
    }
    /**
     * 校验map不能为空
     * @param map map
     * @return 如果是空的则返回false, 不为空则返回true
     */
    public static boolean notNull(Map<?, ?> map) {
        return map != null && map.size() != 0;
    }

}
