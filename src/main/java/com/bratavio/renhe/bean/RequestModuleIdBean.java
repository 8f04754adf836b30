/*
 * Serializable request body holding two string identifiers, moduleId and id.
 */
package com.bratavio.renhe.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * Lombok generates the getters, setters, equals, hashCode and toString.
 */
@Data
public class RequestModuleIdBean implements Serializable {
    private String moduleId;//		string
    private String id;//			string
}
