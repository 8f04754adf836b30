/*
 * Serializable holder that pairs an activity id with a picture URL, a name, and start and end
 * times kept as strings.
 */
package com.bratavio.renhe.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class OrderBean implements Serializable {
    private String activityId;
    private String picUrl;
    private String name;
    private String startTime;
    private String endTime;
}
