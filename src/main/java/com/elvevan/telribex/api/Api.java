/*
 * Runtime annotation on a service type, naming the Config class that ApiFactory instantiates
 * through its no-argument constructor to build that service.
 */
package com.elvevan.telribex.api;

import com.elvevan.telribex.api.config.Config;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target({ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
public @interface Api {

    Class<? extends Config> value();

}
