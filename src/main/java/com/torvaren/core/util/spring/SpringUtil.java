/*
 * Gives static code access to beans: Spring calls setApplicationContext when this class is
 * registered as a bean, and the context is kept in a static field. Until then getBean returns
 * null.
 */
package com.torvaren.core.util.spring;

import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

/**
 * 持有Spring上下文，按类型取bean
 */
public class SpringUtil implements ApplicationContextAware {
	private static ApplicationContext context;

	@Override
	public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
		// An instance method writes a static field, so each later context replaces the previous
		// one.
		context = applicationContext;
	}

	/**
	 * @return 该类型的bean，尚无上下文时返回null
	 */
	public static <T> T getBean(Class<T> c) {
		return context == null ? null : context.getBean(c);
	}
}
