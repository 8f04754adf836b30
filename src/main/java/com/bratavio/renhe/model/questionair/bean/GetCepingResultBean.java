package com.bratavio.renhe.model.questionair.bean;

import com.bratavio.renhe.bean.ResponseBean;

import lombok.Data;

/**
 * auth/getQuestionnaireResult: the risk level the answers give.
 */
public class GetCepingResultBean extends ResponseBean<GetCepingResultBean.ResultBodyBean> {

    @Data
    public static class ResultBodyBean {
        private String level;//风险等级，如"稳健型"
    }
}
