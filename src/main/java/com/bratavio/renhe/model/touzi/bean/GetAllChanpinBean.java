/*
 * Plain data holder for a response envelope: an integer code and status, an error code and message
 * as text, an untyped pager, and a body that sorts items into three lists. The three nested item
 * classes share the same id, name, rate, amount, currency, period and product type fields. They
 * differ in how two value fields are typed, and one adds a direction field. No method computes
 * anything: each getter returns its field as stored and each setter replaces it, and lists are
 * kept by reference, not copied. Fields never set keep Java defaults, 0 for numbers and null for
 * strings, objects and lists.
 */
package com.bratavio.renhe.model.touzi.bean;

import java.util.List;

public class GetAllChanpinBean {

    /**
     * Stays 0 when never set, so a code of 0 cannot be told apart from a missing one.
     */
    private int code;
    /**
     * Same default rule as code: 0 both when sent as 0 and when absent.
     */
    private int status;
    /**
     * Both error fields are text and stay null until set, so callers must null-check before
     * reading them.
     */
    private String errorCode;
    private String errorMsg;
    /**
     * Null until set; check it before calling any of its list getters, which can themselves return
     * null.
     */
    private ResultBodyBean resultBody;
    /**
     * Declared as Object, so it can hold any value type; its runtime type must be checked before
     * casting.
     */
    private Object pager;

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

    /**
     * Returns the same instance that was stored, so edits to it are seen by every holder of this
     * envelope.
     */
    public ResultBodyBean getResultBody() {
        return resultBody;
    }

    public void setResultBody(ResultBodyBean resultBody) {
        this.resultBody = resultBody;
    }

    public Object getPager() {
        return pager;
    }

    /**
     * Any object is accepted; no shape is checked here.
     */
    public void setPager(Object pager) {
        this.pager = pager;
    }



    /**
     * Splits the body into three item lists, one per item class below; each list is independent
     * and may be null, empty or filled regardless of the others.
     */
    public static class ResultBodyBean {


        /**
         * An empty list and a null list are distinct states here; loops over any of these three
         * lists need a null check first.
         */
        private List<StockRightBean> stockRight;
        private List<SecMarketBean> secMarket;
        private List<FixIncomeBean> fixIncome;

        public List<StockRightBean> getStockRight() {
            return stockRight;
        }

        /**
         * Stores the caller's list itself, so later adds or removes on that list show up through
         * getStockRight.
         */
        public void setStockRight(List<StockRightBean> stockRight) {
            this.stockRight = stockRight;
        }

        public List<SecMarketBean> getSecMarket() {
            return secMarket;
        }

        /**
         * Same sharing as setStockRight: the list is stored, not copied.
         */
        public void setSecMarket(List<SecMarketBean> secMarket) {
            this.secMarket = secMarket;
        }

        public List<FixIncomeBean> getFixIncome() {
            return fixIncome;
        }

        public void setFixIncome(List<FixIncomeBean> fixIncome) {
            this.fixIncome = fixIncome;
        }

        /**
         * Item class whose cumulativeIncrease and netValue are Object, unlike SecMarketBean, where
         * both are double.
         */
        public static class FixIncomeBean {

            /**
             * Primitive int, so an absent id reads as 0.
             */
            private int id;
            private String name;
            /**
             * Rate kept as text, exactly as received; it must be parsed before any arithmetic.
             */
            private String interestRate;
            /**
             * Object typed, so it may be null, a number or another shape; check with instanceof
             * before use.
             */
            private Object cumulativeIncrease;
            /**
             * Held as a whole number; a fractional amount cannot be stored in this long field.
             */
            private long minAmount;
            /**
             * A double, so a decimal such as 0.1 is held only approximately; totals and equality
             * checks should allow for rounding.
             */
            private double sumAmount;
            private String currency;
            /**
             * Period kept as free text; no unit or format is enforced.
             */
            private String investPeriod;
            /**
             * These Object fields carry no type of their own; each reads back exactly what was
             * set, null by default.
             */
            private Object investmentBrightPoint;
            private Object netValue;
            private Object insuranceAmount;
            private Object guranteePeriod;
            private Object insurancePayAmount;
            /**
             * Primitive int, read as 0 when absent; this class does not check it against the list
             * it sits in.
             */
            private int productType;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getInterestRate() {
                return interestRate;
            }

            public void setInterestRate(String interestRate) {
                this.interestRate = interestRate;
            }

            /**
             * Returns whatever was stored, so callers must test the runtime type before casting.
             */
            public Object getCumulativeIncrease() {
                return cumulativeIncrease;
            }

            public void setCumulativeIncrease(Object cumulativeIncrease) {
                this.cumulativeIncrease = cumulativeIncrease;
            }

            public long getMinAmount() {
                return minAmount;
            }

            /**
             * No range check: negative amounts are stored as given.
             */
            public void setMinAmount(long minAmount) {
                this.minAmount = minAmount;
            }

            public double getSumAmount() {
                return sumAmount;
            }

            public void setSumAmount(double sumAmount) {
                this.sumAmount = sumAmount;
            }

            public String getCurrency() {
                return currency;
            }

            public void setCurrency(String currency) {
                this.currency = currency;
            }

            public String getInvestPeriod() {
                return investPeriod;
            }

            public void setInvestPeriod(String investPeriod) {
                this.investPeriod = investPeriod;
            }

            public Object getInvestmentBrightPoint() {
                return investmentBrightPoint;
            }

            public void setInvestmentBrightPoint(Object investmentBrightPoint) {
                this.investmentBrightPoint = investmentBrightPoint;
            }

            public Object getNetValue() {
                return netValue;
            }

            public void setNetValue(Object netValue) {
                this.netValue = netValue;
            }

            public Object getInsuranceAmount() {
                return insuranceAmount;
            }

            public void setInsuranceAmount(Object insuranceAmount) {
                this.insuranceAmount = insuranceAmount;
            }

            public Object getGuranteePeriod() {
                return guranteePeriod;
            }

            public void setGuranteePeriod(Object guranteePeriod) {
                this.guranteePeriod = guranteePeriod;
            }

            public Object getInsurancePayAmount() {
                return insurancePayAmount;
            }

            public void setInsurancePayAmount(Object insurancePayAmount) {
                this.insurancePayAmount = insurancePayAmount;
            }

            public int getProductType() {
                return productType;
            }

            /**
             * Stores any int; no set of allowed product types is kept here.
             */
            public void setProductType(int productType) {
                this.productType = productType;
            }
        }

        /**
         * Item class with the same fields as FixIncomeBean except that cumulativeIncrease and
         * netValue are double.
         */
        public static class SecMarketBean {

            private int id;
            private String name;
            private String interestRate;
            /**
             * A double, so when absent it reads as 0.0, never null; a real zero and a missing
             * value look the same.
             */
            private double cumulativeIncrease;
            private long minAmount;
            private double sumAmount;
            private String currency;
            private String investPeriod;
            private Object investmentBrightPoint;
            /**
             * Same rule as cumulativeIncrease: 0.0 stands for both zero and absent.
             */
            private double netValue;
            private Object insuranceAmount;
            private Object guranteePeriod;
            private Object insurancePayAmount;
            private int productType;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getInterestRate() {
                return interestRate;
            }

            public void setInterestRate(String interestRate) {
                this.interestRate = interestRate;
            }

            public double getCumulativeIncrease() {
                return cumulativeIncrease;
            }

            public void setCumulativeIncrease(double cumulativeIncrease) {
                this.cumulativeIncrease = cumulativeIncrease;
            }

            public long getMinAmount() {
                return minAmount;
            }

            public void setMinAmount(long minAmount) {
                this.minAmount = minAmount;
            }

            public double getSumAmount() {
                return sumAmount;
            }

            public void setSumAmount(double sumAmount) {
                this.sumAmount = sumAmount;
            }

            public String getCurrency() {
                return currency;
            }

            public void setCurrency(String currency) {
                this.currency = currency;
            }

            public String getInvestPeriod() {
                return investPeriod;
            }

            public void setInvestPeriod(String investPeriod) {
                this.investPeriod = investPeriod;
            }

            public Object getInvestmentBrightPoint() {
                return investmentBrightPoint;
            }

            public void setInvestmentBrightPoint(Object investmentBrightPoint) {
                this.investmentBrightPoint = investmentBrightPoint;
            }

            public double getNetValue() {
                return netValue;
            }

            /**
             * Replaces the stored double; any value, NaN included, is accepted with no range
             * check.
             */
            public void setNetValue(double netValue) {
                this.netValue = netValue;
            }

            public Object getInsuranceAmount() {
                return insuranceAmount;
            }

            public void setInsuranceAmount(Object insuranceAmount) {
                this.insuranceAmount = insuranceAmount;
            }

            public Object getGuranteePeriod() {
                return guranteePeriod;
            }

            public void setGuranteePeriod(Object guranteePeriod) {
                this.guranteePeriod = guranteePeriod;
            }

            public Object getInsurancePayAmount() {
                return insurancePayAmount;
            }

            public void setInsurancePayAmount(Object insurancePayAmount) {
                this.insurancePayAmount = insurancePayAmount;
            }

            public int getProductType() {
                return productType;
            }

            public void setProductType(int productType) {
                this.productType = productType;
            }
        }

        /**
         * Item class with the same fields as FixIncomeBean, both value fields Object, plus an
         * extra investDirection text field.
         */
        public static class StockRightBean {
            /**
             * Only this item class has this field; null until set.
             */
            private String investDirection;
            private int id;
            private String name;
            private String interestRate;
            private Object cumulativeIncrease;
            private long minAmount;
            private double sumAmount;
            private String currency;
            private String investPeriod;
            private Object investmentBrightPoint;
            private Object netValue;
            private Object insuranceAmount;
            private Object guranteePeriod;
            private Object insurancePayAmount;
            private int productType;

            public String getInvestDirection() {
                return investDirection;
            }

            public void setInvestDirection(String investDirection) {
                this.investDirection = investDirection;
            }
            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getInterestRate() {
                return interestRate;
            }

            public void setInterestRate(String interestRate) {
                this.interestRate = interestRate;
            }

            /**
             * Returns the untyped value as stored; unlike SecMarketBean's getter it can return
             * null.
             */
            public Object getCumulativeIncrease() {
                return cumulativeIncrease;
            }

            public void setCumulativeIncrease(Object cumulativeIncrease) {
                this.cumulativeIncrease = cumulativeIncrease;
            }

            public long getMinAmount() {
                return minAmount;
            }

            public void setMinAmount(long minAmount) {
                this.minAmount = minAmount;
            }

            public double getSumAmount() {
                return sumAmount;
            }

            public void setSumAmount(double sumAmount) {
                this.sumAmount = sumAmount;
            }

            public String getCurrency() {
                return currency;
            }

            public void setCurrency(String currency) {
                this.currency = currency;
            }

            public String getInvestPeriod() {
                return investPeriod;
            }

            public void setInvestPeriod(String investPeriod) {
                this.investPeriod = investPeriod;
            }

            public Object getInvestmentBrightPoint() {
                return investmentBrightPoint;
            }

            public void setInvestmentBrightPoint(Object investmentBrightPoint) {
                this.investmentBrightPoint = investmentBrightPoint;
            }

            /**
             * Object, so unlike SecMarketBean.getNetValue this can return null or a non-numeric
             * value.
             */
            public Object getNetValue() {
                return netValue;
            }

            public void setNetValue(Object netValue) {
                this.netValue = netValue;
            }

            public Object getInsuranceAmount() {
                return insuranceAmount;
            }

            public void setInsuranceAmount(Object insuranceAmount) {
                this.insuranceAmount = insuranceAmount;
            }

            public Object getGuranteePeriod() {
                return guranteePeriod;
            }

            public void setGuranteePeriod(Object guranteePeriod) {
                this.guranteePeriod = guranteePeriod;
            }

            public Object getInsurancePayAmount() {
                return insurancePayAmount;
            }

            public void setInsurancePayAmount(Object insurancePayAmount) {
                this.insurancePayAmount = insurancePayAmount;
            }

            public int getProductType() {
                return productType;
            }

            public void setProductType(int productType) {
                this.productType = productType;
            }
        }
    }
}
