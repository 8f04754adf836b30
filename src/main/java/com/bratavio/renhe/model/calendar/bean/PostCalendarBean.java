package com.bratavio.renhe.model.calendar.bean;

import lombok.Data;

/**
 * Request body of productTender/queryInvestPaymentPlan. Unset fields are left out of the JSON.
 */
@Data
public class PostCalendarBean {
    private String id;
    private String selectTime;//yyyyMM
    private String startDate;//yyyyMMdd
    private String endDate;//yyyyMMdd
}
