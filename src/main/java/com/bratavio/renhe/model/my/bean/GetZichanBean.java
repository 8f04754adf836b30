/*
 * Holds a result made of status fields (code, status, errorCode, errorMsg), an untyped pager and a
 * ResultBodyBean with the amounts. Each field is read and written only through a plain getter and
 * setter, with no checks or conversion. The body keeps twelve BigDecimal amounts as six pairs, one
 * RMB and one USD value each.
 */
package com.bratavio.renhe.model.my.bean;

import java.math.BigDecimal;

public class GetZichanBean {

    /**
     * Object fields stay null and int fields stay 0 until their setters run, so a code of 0 can
     * mean either a real 0 or a value that was never set.
     */
    private String errorMsg;
    private int code;
    private String errorCode;
    /**
     * Declared as Object, so callers must check its type and cast it before use. No type is fixed
     * here.
     */
    private Object pager;
    /**
     * Null until setResultBody is called, so check it before reading any amount.
     */
    private ResultBodyBean resultBody;
    private int status;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public ResultBodyBean getResultBody() {
        return resultBody;
    }

    public void setResultBody(ResultBodyBean resultBody) {
        this.resultBody = resultBody;
    }

    public Object getPager() {
        return pager;
    }

    public void setPager(Object pager) {
        this.pager = pager;
    }

    /**
     * Static nested, so it can be created without a GetZichanBean. BigDecimal keeps decimal digits
     * exact. Compare amounts with compareTo, because equals also compares scale: 1.0 and 1.00 are
     * not equal under equals.
     */
    public static class ResultBodyBean {

        /**
         * Every amount starts as null, not zero. Calling add on a null field throws a
         * NullPointerException, so check or default each amount first.
         */
        private BigDecimal realizedIncomeRMB;
        private BigDecimal realizedIncomeUSD;
        private BigDecimal sumAmountRMB;
        private BigDecimal sumAmountUSD;
        private BigDecimal fixIncomeAmountRMB;
        private BigDecimal fixIncomeAmountUSD;
        private BigDecimal secMarketAmountRMB;
        private BigDecimal secMarketAmountUSD;
        private BigDecimal stockRightAmountRMB;
        private BigDecimal stockRightAmountUSD;
        private BigDecimal insuranceAmountRMB;
        private BigDecimal insuranceAmountUSD;

        public BigDecimal getRealizedIncomeRMB() {
            return realizedIncomeRMB;
        }

        public BigDecimal getRealizedIncomeUSD() {
            return realizedIncomeUSD;
        }

        public void setRealizedIncomeUSD(BigDecimal realizedIncomeUSD) {
            this.realizedIncomeUSD = realizedIncomeUSD;
        }

        public void setRealizedIncomeRMB(BigDecimal realizedIncomeRMB) {
            this.realizedIncomeRMB = realizedIncomeRMB;
        }

        /**
         * The getters return the stored BigDecimal itself. BigDecimal is immutable, so callers
         * cannot change the stored value through it.
         */
        public BigDecimal getSumAmountRMB() {
            return sumAmountRMB;
        }

        public void setSumAmountRMB(BigDecimal sumAmountRMB) {
            this.sumAmountRMB = sumAmountRMB;
        }

        public BigDecimal getSumAmountUSD() {
            return sumAmountUSD;
        }

        public void setSumAmountUSD(BigDecimal sumAmountUSD) {
            this.sumAmountUSD = sumAmountUSD;
        }

        public BigDecimal getFixIncomeAmountRMB() {
            return fixIncomeAmountRMB;
        }

        public void setFixIncomeAmountRMB(BigDecimal fixIncomeAmountRMB) {
            this.fixIncomeAmountRMB = fixIncomeAmountRMB;
        }

        public BigDecimal getFixIncomeAmountUSD() {
            return fixIncomeAmountUSD;
        }

        public void setFixIncomeAmountUSD(BigDecimal fixIncomeAmountUSD) {
            this.fixIncomeAmountUSD = fixIncomeAmountUSD;
        }

        public BigDecimal getSecMarketAmountRMB() {
            return secMarketAmountRMB;
        }

        public void setSecMarketAmountRMB(BigDecimal secMarketAmountRMB) {
            this.secMarketAmountRMB = secMarketAmountRMB;
        }

        public BigDecimal getSecMarketAmountUSD() {
            return secMarketAmountUSD;
        }

        public void setSecMarketAmountUSD(BigDecimal secMarketAmountUSD) {
            this.secMarketAmountUSD = secMarketAmountUSD;
        }

        public BigDecimal getStockRightAmountRMB() {
            return stockRightAmountRMB;
        }

        public void setStockRightAmountRMB(BigDecimal stockRightAmountRMB) {
            this.stockRightAmountRMB = stockRightAmountRMB;
        }

        public BigDecimal getStockRightAmountUSD() {
            return stockRightAmountUSD;
        }

        public void setStockRightAmountUSD(BigDecimal stockRightAmountUSD) {
            this.stockRightAmountUSD = stockRightAmountUSD;
        }

        public BigDecimal getInsuranceAmountRMB() {
            return insuranceAmountRMB;
        }

        public void setInsuranceAmountRMB(BigDecimal insuranceAmountRMB) {
            this.insuranceAmountRMB = insuranceAmountRMB;
        }

        public BigDecimal getInsuranceAmountUSD() {
            return insuranceAmountUSD;
        }

        /**
         * Like the other setters, this accepts null and stores any value as given.
         */
        public void setInsuranceAmountUSD(BigDecimal insuranceAmountUSD) {
            this.insuranceAmountUSD = insuranceAmountUSD;
        }
    }
}
