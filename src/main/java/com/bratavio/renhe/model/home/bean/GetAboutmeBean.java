package com.bratavio.renhe.model.home.bean;

import com.bratavio.renhe.bean.ResponseBean;

import lombok.Data;

/**
 * user/aboutMe: the logged-in user's profile. MainActivity also stores the result body alone as
 * JSON under "user_info", which VerifyActivity reads back into ResultBodyBean.
 */
public class GetAboutmeBean extends ResponseBean<GetAboutmeBean.ResultBodyBean> {

    @Data
    public static class ResultBodyBean {
        private String name;
        private String userPhone;
        private int memberLevel;//会员等级
        private int realNameStatus;//实名认证 0:未认证 1:已认证
        private int riskAssessmentStatus;//风险测评 1:已完成
        private String riskLevel;//风险等级
        private int investorStatus;//合格投资人认定 1:已认定
        private String consultantName;//客户经理
        private String consultantPhone;
    }
}
