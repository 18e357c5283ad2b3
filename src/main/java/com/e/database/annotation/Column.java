/*
 * Marks a field as a column for createTable, giving its name, its SQL type (TEXT unless set) and
 * its key flags.
 */
package com.e.database.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Column {

    String name();

    String type() default "TEXT";

    boolean primaryKey() default false;

    boolean autoIncrement() default false;

}
