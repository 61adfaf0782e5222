/*
 * Count and size of received items, fixed at construction; sum stays 0 until setSum is called.
 */
package com.evsatix.player.bean;

public class ReceivedSumBean {
    private int num;
    private long size;
    private int sum;

    public ReceivedSumBean(int num, long size) {
        this.num = num;
        this.size = size;
    }

    public int getNum() {
        return num;
    }

    public long getSize() {
        return size;
    }

    public int getSum() {
        return sum;
    }

    public void setSum(int sum) {
        this.sum = sum;
    }
}
