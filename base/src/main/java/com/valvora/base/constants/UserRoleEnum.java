/*
 * Fixed user roles keyed by numeric ids 1 to 5, with lookup maps filled from values() when the
 * enum class initialises.
 */
package com.valvora.base.constants;

import java.util.HashMap;
import java.util.Map;

public enum UserRoleEnum {
    
    STUDENT(1L, "学生"),
    
    TEACHER(2L, "教师"),
    
    SCHOOL_ADMINI(3L, "学校管理员"),
    
    COLLEGE_ADMINI(4L, "学院管理员"),
    
    SYSTEM_ADMINISTRATOR(5L, "系统管理员");
    
    private Long value;
    
    private String name;
    
    public static Map<Long,UserRoleEnum> valueMap = new HashMap<>();
    
    public static Map<Long,String> nameMap = new HashMap<>();
    
    static{
        for (UserRoleEnum ur : UserRoleEnum.values()) {
            nameMap.put(ur.getValue(), ur.getName());
            valueMap.put(ur.getValue(), ur);
        }
    }
    
    private UserRoleEnum(Long value, String name) {
        this.value = value;
        this.name = name;
    }

    public Long getValue() {
        return value;
    }

    public String getName() {
        return name;
    }
    
    /**
     * Static lookup by id, returning an empty string rather than null for an unknown or null id;
     * e.g. 3 gives 学校管理员 and 9 gives "".
     */
    public static String getName(Long value){
        return nameMap.get(value) == null ? "":nameMap.get(value);
    }
}
