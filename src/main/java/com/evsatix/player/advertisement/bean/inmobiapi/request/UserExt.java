/*
 * Request extension with one age field, written by fastjson under the key age; 0 when unset.
 */
package com.evsatix.player.advertisement.bean.inmobiapi.request;

import com.alibaba.fastjson.annotation.JSONField;

public class UserExt {

    @JSONField(name = "age")
    private int age;

    public void setAge(int age) {
        this.age = age;
    }

    public int getAge() {
        return age;
    }
}
