package com.bratavio.renhe.model.home.bean;

import java.util.List;

import lombok.Data;

/**
 * Industry news page from the news service read by HangyeFragment: {code: 200, data: {list: [...]}}.
 */
@Data
public class HangyeBean {
    private int code;//200:成功
    private DataBean data;

    @Data
    public static class DataBean {
        private List<ListBean> list;

        @Data
        public static class ListBean {
            private int informationId;
            private String title;
            private String releaseDate;//yyyy-MM-dd HH:mm:ss
            private String covePicturePath;//封面图片
            private String abstractContent;//摘要
        }
    }
}
