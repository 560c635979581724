/*
 * Unwraps Spring AOP proxies to reach the object behind them; recursion peels off proxies nested
 * several layers deep.
 */
package com.torvaren.db.util.in;

import org.springframework.aop.framework.Advised;

/**
 * 取得Spring AOP代理后面的目标对象
 */
public class AopTargetUtils {

	/**
	 * @param proxy 代理或普通对象
	 * @return 代理的目标，不是代理时返回对象本身
	 */
	public static Object getTarget(Object proxy) throws Exception {
		if (proxy instanceof Advised) {
			// Recurses because the target may itself be an Advised proxy.
			return getTarget(((Advised) proxy).getTargetSource().getTarget());
		}
		return proxy;
	}
}
