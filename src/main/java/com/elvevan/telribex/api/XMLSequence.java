/*
 * Runtime type annotation holding an ordered array of names that marks the order of XML
 * attributes.
 */
package com.elvevan.telribex.api;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * <pre>
 *     desc   : xml 标记属性顺序
 *
 * </pre>
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface XMLSequence {
    String[] value();
}
