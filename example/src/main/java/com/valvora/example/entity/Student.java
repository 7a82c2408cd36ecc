/*
 * Maps the student table. Its field annotations are the rules a save checks, and each failure
 * names the field by title and name, as in 参数[姓名][name]不能为空！.
 */
package com.valvora.example.entity;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.valvora.base.annotation.Length;
import com.valvora.base.annotation.Match;
import com.valvora.base.annotation.NotNull;
import com.valvora.base.common.DateJsonDeserializer;
import com.valvora.base.entity.BaseEntity;

import java.util.Date;

import javax.persistence.Table;

@Table(name = "student")
public class Student extends BaseEntity {

    @NotNull(title = "姓名")
    @Length(max = 32, title = "姓名")
    private String name;

    /**
     * One capital letter then 3 to 7 digits: S001 and B1300 pass, s1 fails.
     */
    @Match(value = "[A-Z][0-9]{3,7}", title = "学号")
    private String code;

    /**
     * Body JSON goes through DateJsonDeserializer, so both date-only and date-time text is
     * accepted.
     */
    @JsonDeserialize(using = DateJsonDeserializer.class)
    private Date birthday;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Date getBirthday() {
        return birthday;
    }

    public void setBirthday(Date birthday) {
        this.birthday = birthday;
    }
}
