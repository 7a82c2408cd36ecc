/*
 * Checks that parseResult returns the payload of a "200" reply and throws on any other. The
 * exception carries the reply's message, or ERROR_UNKNOW's message when the reply itself is null.
 */
package com.valvora.base.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.valvora.base.enums.ResultCodeEnum;

import org.junit.jupiter.api.Test;

class AjaxResultUtilTest {

    private AjaxResult<Integer> reply(String json) throws Exception {
        // The anonymous TypeReference subclass keeps AjaxResult<Integer> past erasure, so result
        // binds as an Integer.
        return new ObjectMapper().readValue(json, new TypeReference<AjaxResult<Integer>>() {});
    }

    @Test
    void successGivesPayloadAndOtherRepliesThrow() throws Exception {
        assertEquals(7, AjaxResultUtil.parseResult(reply("{\"code\":\"200\",\"result\":7}")));
        AjaxResult<Integer> failed = reply("{\"code\":\"500\",\"message\":\"更新失败\"}");
        assertEquals("更新失败", assertThrows(RuntimeException.class, () -> AjaxResultUtil.parseResult(failed)).getMessage());
        // A null reply has no message of its own, so the unknown-error text is expected.
        assertEquals(ResultCodeEnum.ERROR_UNKNOW.getMessage(),
            assertThrows(RuntimeException.class, () -> AjaxResultUtil.parseResult(null)).getMessage());
    }
}
