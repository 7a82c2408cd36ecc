/*
 * Runs the student endpoints end to end through MockMvc against a real database and empties the
 * table before each test, so every count starts at zero. Helpers post JSON bodies and read back
 * the new id, while JdbcTemplate checks rows directly and not through the endpoints under test.
 * The tests cover saving, each validation message, batch insert, id lookup and its 100 cap, paging
 * with filter and sort, top rows, partial updates and deletes.
 */
package com.valvora.example;

import static org.hamcrest.Matchers.contains;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.valvora.base.constants.Const;

import java.util.Collections;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

@SpringBootTest
@AutoConfigureMockMvc
class StudentControllerTest {

    @Autowired
    private MockMvc mvc;

    @Autowired
    private JdbcTemplate jdbc;

    @BeforeEach
    void emptyTable() {
        // Every test counts rows, so rows left by another test would break its numbers.
        jdbc.update("DELETE FROM student");
    }

    private ResultActions send(MockHttpServletRequestBuilder request, String json) throws Exception {
        return mvc.perform(request.contentType(MediaType.APPLICATION_JSON).content(json));
    }

    private static String student(String name, String code, String birthday) {
        // Values are placed without JSON escaping, so test inputs must hold no quotes or
        // backslashes.
        return String.format("{\"name\":\"%s\",\"code\":\"%s\",\"birthday\":\"%s\"}", name, code, birthday);
    }

    private long save(String name, String code, String birthday) throws Exception {
        // The save endpoint answers the bare id, so the whole body parses as a long.
        return Long.parseLong(send(post("/students"), student(name, code, birthday))
            .andReturn().getResponse().getContentAsString());
    }

    private String count(String where) {
        // The where text goes into the SQL as is. The count comes back as text, so the asserts
        // compare strings such as "1".
        return jdbc.queryForObject("SELECT COUNT(*) FROM student WHERE " + where, String.class);
    }

    @Test
    void savedStudentIsReadById() throws Exception {
        long id = save("张三", "S001", "2010-05-01 08:30:00");
        mvc.perform(get("/students/" + id)).andExpect(jsonPath("$.name").value("张三"))
            .andExpect(jsonPath("$.code").value("S001")).andExpect(jsonPath("$.createTime").isNotEmpty());
    }

    @Test
    void eachFieldRuleAnswersItsMessage() throws Exception {
        // Each body breaks one rule. An empty birthday reads as null, so only the named field is
        // reported.
        send(post("/students"), student("", "S001", "")).andExpect(jsonPath("$.message").value("参数[姓名][name]不能为空！"));
        // 33 characters is one over the 32 limit.
        send(post("/students"), student(String.join("", Collections.nCopies(33, "长")), "S001", ""))
            .andExpect(jsonPath("$.message").value("参数[姓名][name]的长度不允许大于32或者小于0"));
        send(post("/students"), student("张三", "s1", "")).andExpect(jsonPath("$.message").value("参数[学号][code]不匹配正则[[A-Z][0-9]{3,7}]"));
        // An empty body binds the student as null, which triggers @CheckObj's own message.
        send(post("/students"), "").andExpect(jsonPath("$.message").value("参数[学生][student]不能为空！"));
        // No rejected request may leave a row behind.
        assertEquals("0", count("1 = 1"));
    }

    @Test
    void batchOver300RowsIsSavedWhole() throws Exception {
        // 301 rows, one past 300, with codes B1000 to B1300 that fit the pattern, check that a
        // batch above that size is saved in full.
        String rows = IntStream.range(0, 301).mapToObj(i -> student("学生" + i, "B" + (1000 + i), "2010-05-01"))
            .collect(Collectors.joining(",", "[", "]"));
        send(post("/students/batch"), rows);
        // Counting only rows with create_time also shows that each row got its timestamp.
        assertEquals("301", count("create_time IS NOT NULL"));
    }

    @Test
    void idsAreReadTogetherUpTo100() throws Exception {
        long a = save("甲", "S001", "2010-05-01");
        long b = save("乙", "S002", "2010-05-01");
        save("丙", "S003", "2010-05-01");
        // contains checks order too: 甲 comes before 乙, and 丙 is left out.
        mvc.perform(get("/students/ids").param("ids", a + "," + b)).andExpect(jsonPath("$[*].name").value(contains("甲", "乙")));
        // Ids 1 to 101 are one over the limit of 100.
        String ids = IntStream.rangeClosed(1, 101).mapToObj(String::valueOf).collect(Collectors.joining(","));
        mvc.perform(get("/students/ids").param("ids", ids)).andExpect(jsonPath("$.message").value("单次查询数据不能超过100条，请分页查询！"));
    }

    @Test
    void pageFiltersByBirthdayAndOrdersBothWays() throws Exception {
        save("A", "S001", "2010-05-01");
        save("C", "S003", "2011-01-01");
        save("B", "S002", "2010-05-01");
        // The birthday filter keeps A and B out of three rows, so total is 2.
        mvc.perform(get("/students").param("birthday", "2010-05-01").param("orderBy", "name"))
            .andExpect(jsonPath("$.total").value(2)).andExpect(jsonPath("$.data[*].name").value(contains("A", "B")));
        // Descending by name, page 1 of size 2 gives C then B, while total still counts all 3
        // rows.
        mvc.perform(get("/students").param("orderBy", "name").param("isAsc", "false").param("page", "1").param("size", "2"))
            .andExpect(jsonPath("$.total").value(3)).andExpect(jsonPath("$.data[*].name").value(contains("C", "B")));
        // An unknown sort column answers Const.errorMsg.
        mvc.perform(get("/students").param("orderBy", "nope")).andExpect(jsonPath("$.message").value(Const.errorMsg));
    }

    @Test
    void topGivesNewestRowsAndNeedsNum() throws Exception {
        save("A", "S001", "2010-05-01");
        save("B", "S002", "2010-05-01");
        // Moves B's create_time a day ahead, so B is the newest 2010-05-01 row whatever the save
        // order. C has another birthday and is filtered out.
        jdbc.update("UPDATE student SET create_time = DATEADD(DAY, 1, create_time) WHERE name = 'B'");
        save("C", "S003", "2011-01-01");
        mvc.perform(get("/students/top").param("num", "1").param("birthday", "2010-05-01"))
            .andExpect(jsonPath("$[*].name").value(contains("B")));
        // Without num the @NotNull rule answers.
        mvc.perform(get("/students/top")).andExpect(jsonPath("$.message").value("参数[条数][num]不能为空！"));
    }

    @Test
    void updateChangesGivenFieldsOnly() throws Exception {
        long id = save("张三", "S001", "2010-05-01");
        // The body leaves out code and birthday; the count below proves that code stays S001.
        send(put("/students"), "{\"id\":" + id + ",\"name\":\"张三丰\"}").andExpect(jsonPath("$.code").value("200"));
        assertEquals("1", count("name = '张三丰' AND code = 'S001' AND modify_time IS NOT NULL"));
        // Id 1 names no saved row here, so nothing is updated and 更新失败 comes back.
        send(put("/students"), "{\"id\":1,\"name\":\"李四\"}").andExpect(jsonPath("$.message").value("更新失败"));
    }

    @Test
    void updateBatchChangesEachRow() throws Exception {
        long a = save("甲", "S001", "2010-05-01");
        long b = save("乙", "S002", "2010-05-01");
        // Each row sets a different field, so the partial update must be applied row by row.
        send(put("/students/batch"), "[{\"id\":" + a + ",\"name\":\"丁\"},{\"id\":" + b + ",\"code\":\"S009\"}]");
        assertEquals("2", count("(name = '丁' AND code = 'S001' OR name = '乙' AND code = 'S009') AND modify_time IS NOT NULL"));
    }

    @Test
    void deleteByIdRemovesOnlyThatRow() throws Exception {
        long a = save("甲", "S001", "2010-05-01");
        save("乙", "S002", "2010-05-01");
        mvc.perform(delete("/students/" + a)).andExpect(jsonPath("$.code").value("200"));
        // The second delete finds no row and answers 删除失败.
        mvc.perform(delete("/students/" + a)).andExpect(jsonPath("$.message").value("删除失败"));
        assertEquals("1", count("name = '乙'"));
    }

    @Test
    void deleteByIdsSkipsNullAndZero() throws Exception {
        long a = save("甲", "S001", "2010-05-01");
        long b = save("乙", "S002", "2010-05-01");
        save("丙", "S003", "2010-05-01");
        // The 0 among the ids is skipped while a and b are deleted.
        mvc.perform(delete("/students").param("ids", String.valueOf(a), "0", String.valueOf(b))).andExpect(jsonPath("$.code").value("200"));
        assertEquals("1", count("name = '丙'"));
        // An empty value binds as null, so only null and 0 remain; nothing is deleted and the
        // reply is 删除失败.
        mvc.perform(delete("/students").param("ids", "0", "")).andExpect(jsonPath("$.message").value("删除失败"));
    }
}
