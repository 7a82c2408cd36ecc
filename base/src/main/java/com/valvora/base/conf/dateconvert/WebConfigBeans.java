/*
 * Registers StringToDateConverter with Spring MVC request binding once the handler adapter is
 * injected, so Date parameters bound from request text are converted by it.
 */
package com.valvora.base.conf.dateconvert;

import javax.annotation.PostConstruct;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Configuration;
import org.springframework.core.convert.support.GenericConversionService;
import org.springframework.web.bind.support.ConfigurableWebBindingInitializer;
import org.springframework.web.servlet.mvc.method.annotation.RequestMappingHandlerAdapter;

/**
 * 注册String转Date的类型转换器
 */
@Configuration
public class WebConfigBeans {
	
	@Autowired
    private RequestMappingHandlerAdapter handlerAdapter;
    
    @PostConstruct
    public void  initEditableAvlidation(){
        // 向默认WebBindingInitializer的ConversionService中添加自定义转换器
        ConfigurableWebBindingInitializer initializer  = (ConfigurableWebBindingInitializer) handlerAdapter.getWebBindingInitializer();
        // Without a conversion service on the initializer nothing is registered; when one exists
        // it is cast to GenericConversionService, which must be its actual type or the cast
        // throws.
        if(initializer.getConversionService() != null){
            GenericConversionService genericConversionService = (GenericConversionService) initializer.getConversionService();
            genericConversionService.addConverter(new StringToDateConverter()); //添加自定义的类型转换器
        }
    }

}
