package com.valvora.base.controller;

/**
 * 功能描述:BaseController
 */
public class BaseController {
}
