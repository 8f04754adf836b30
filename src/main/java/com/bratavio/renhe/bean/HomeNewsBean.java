/*
 * Serializable holder for one home-feed item, with Lombok-generated accessors. Its fields cover
 * several item kinds, such as activities, news, video and live entries. The newsList field nests
 * further items of the same type.
 */
package com.bratavio.renhe.bean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class HomeNewsBean implements Serializable {
    private String id;
    private String title;
    private String kvImg;
    private String publishTime;
    private String startTime;
    private String endTime;
    private String userProvince;

    //活动
    private String picUrl;//活动图片
    private String address;
    private String city;

    //新闻
    private String tittle;//新闻标题
    private String externalUrl;//外部链接
    private String kind;//类型
    private String videoTittle;//视频专区 视频标题
    private String videoStartTime;//视频专区 发视频时间

    private String contentSummary;//直播的描述
    private String publishDate;
    /**
     * Lombok names the getter for this boolean isIfAppointed; it is false until set.
     */
    private boolean ifAppointed;//预约文章是否预约过

    /**
     * An unset int stays 0.
     */
    private int itemType; //itemType 对应的功能
    private int itemTypeName; //对应的分类的名字
    /**
     * Children use this same class, so items can nest to any depth; null until set.
     */
    private List<HomeNewsBean> newsList;//展示列表的新闻

}
