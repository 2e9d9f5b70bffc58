/*
 * Mutable payload for events, holding a search keyword, a draw flag, a fee, a label, an id and an
 * order id behind plain accessors. The keyword can come from the one-argument constructor or from
 * setkeyword. The other fields keep their defaults (null, false, 0.0, 0) until they are set.
 */
package com.norvilor.warmtopline.bean.EventBusBean;

public class EventPublicBean {
    private String keyword;
    private boolean isDraw;
    /**
     * Kept as a double, so the fee is a binary floating-point value exactly as passed in.
     */
    private double fee;
    private int label;
    private int id;
    private String orderId;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public int getLabel() {
        return label;
    }

    public void setLabel(int label) {
        this.label = label;
    }

    public double getFee() {
        return fee;
    }

    public void setFee(double fee) {
        this.fee = fee;
    }

    public boolean isDraw() {
        return isDraw;
    }

    public void setDraw(boolean draw) {
        isDraw = draw;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Leaves keyword null, along with every other field at its default.
     */
    public EventPublicBean(){

    }

    public EventPublicBean(String keyword){
        this.keyword = keyword;
    }

    public void setkeyword(String keyword){
        this.keyword = keyword;
    }

    public String getkeyword(){
        return keyword;
    }
}
