package com.alibaba.classrewrite.agent.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Stand-in for the class-rewrite plugin's marker: the build plugin replaces the app's calls to the
 * library method with calls to the marked static method. A Maven build has no such plugin.
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface ReplaceCallSite {
}
