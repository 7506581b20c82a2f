// Stand-in for the xiaojinzi Component runtime's RetryAnno: how many times a router interceptor
// is run before its error is reported.
package com.xiaojinzi.component.anno;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface RetryAnno {
    int value() default 1;
}
