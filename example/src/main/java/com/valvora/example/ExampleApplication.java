package com.valvora.example;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

import tk.mybatis.spring.annotation.MapperScan;

/**
 * Example service on the base library: scans com.valvora, so the library's aspect, advice and
 * converter are picked up, and the example's DAOs.
 */
@SpringBootApplication(scanBasePackages = "com.valvora")
@MapperScan("com.valvora.example.dao")
public class ExampleApplication {

    public static void main(String[] args) {
        SpringApplication.run(ExampleApplication.class, args);
    }
}
