/*
 * Checks lookup of roles by numeric value: a known value gives its display name and constant, and
 * an unknown one gives an empty string.
 */
package com.valvora.base.constants;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class UserRoleEnumTest {

    @Test
    void rolesAreFoundByValue() {
        assertEquals("教师", UserRoleEnum.getName(2L));
        assertEquals("", UserRoleEnum.getName(9L));
        assertEquals(UserRoleEnum.TEACHER, UserRoleEnum.valueMap.get(2L));
    }
}
