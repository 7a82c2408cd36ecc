/*
 * Binds Student to the common CRUD DAO, which StudentService hands to its base class.
 */
package com.valvora.example.dao;

import com.valvora.base.dao.BaseDAO;
import com.valvora.example.entity.Student;

public interface StudentDAO extends BaseDAO<Student> {
}
