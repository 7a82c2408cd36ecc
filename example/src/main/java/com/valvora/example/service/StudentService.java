/*
 * Gives Student the shared CRUD and paging of BaseServiceImpl by handing the injected StudentDAO
 * back through getBaseDAO, and adds nothing else.
 */
package com.valvora.example.service;

import com.valvora.base.dao.BaseDAO;
import com.valvora.base.service.BaseServiceImpl;
import com.valvora.example.dao.StudentDAO;
import com.valvora.example.entity.Student;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class StudentService extends BaseServiceImpl<Student> {

    @Autowired
    private StudentDAO studentDAO;

    @Override
    public BaseDAO<Student> getBaseDAO() {
        return studentDAO;
    }
}
