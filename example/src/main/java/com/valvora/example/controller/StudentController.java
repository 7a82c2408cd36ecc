/*
 * Maps the /students endpoints one to one onto the CRUD and paging methods that StudentService
 * inherits, and adds no logic. On @Validate methods the marked parameters are checked before the
 * call, and a failure comes back as JSON with a message. Update and delete answer an AjaxResult
 * whose code is "200" on success.
 */
package com.valvora.example.controller;

import com.valvora.base.annotation.CheckObj;
import com.valvora.base.annotation.NotNull;
import com.valvora.base.annotation.Validate;
import com.valvora.base.controller.BaseController;
import com.valvora.example.entity.Student;
import com.valvora.example.service.StudentService;
import com.yzf.accounting.common.base.AjaxResult;
import com.yzf.accounting.common.base.PageResult;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/students")
public class StudentController extends BaseController {

    @Autowired
    private StudentService studentService;

    @Validate
    @PostMapping
    public Long save(@CheckObj(title = "学生") @RequestBody(required = false) Student student) {
        // Answers the new row's id as the bare body.
        return studentService.save(student);
    }

    @PostMapping("/batch")
    public void saveBatch(@RequestBody List<Student> students) {
        studentService.saveBatch(students);
    }

    @GetMapping("/{id}")
    public Student queryById(@PathVariable Long id) {
        return studentService.queryById(id);
    }

    @GetMapping("/ids")
    public List<Student> queryByIds(@RequestParam List<Long> ids) {
        // More than 100 ids answers a message asking for paging.
        return studentService.queryByIds(ids, Student.class);
    }

    @GetMapping
    public PageResult<Student> queryPage(Integer page, Integer size, Student student) {
        return studentService.queryPage(page, size, student);
    }

    @Validate
    @GetMapping("/top")
    public List<Student> queryTop(@NotNull(title = "条数") Integer num, Student student) {
        return studentService.queryList(num, student);
    }

    @PutMapping
    public AjaxResult update(@RequestBody Student student) {
        return studentService.update(student);
    }

    @PutMapping("/batch")
    public void updateBatch(@RequestBody List<Student> students) {
        studentService.updateBatch(students);
    }

    @DeleteMapping("/{id}")
    public AjaxResult delById(@PathVariable Long id) {
        // An id with no row answers 删除失败.
        return studentService.delById(id, Student.class);
    }

    @DeleteMapping
    public AjaxResult delByIds(Long[] ids) {
        // Null and 0 entries are skipped; when nothing is deleted the reply is 删除失败.
        return studentService.delByIds(ids, Student.class);
    }
}
