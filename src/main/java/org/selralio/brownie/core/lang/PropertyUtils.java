/*
 * requireProperty reads a property through commons-beanutils getProperty and throws
 * UnsupportedClassRuntimeException when the value is not an instance of type. A null value is
 * refused too, since isInstance(null) is false. Exceptions from getProperty pass through.
 */
package org.selralio.brownie.core.lang;

import java.lang.reflect.InvocationTargetException;

/**
 * JavaBeansのプロパティ操作に関する有用なメソッドを定義します。
 */
public class PropertyUtils extends org.apache.commons.beanutils.PropertyUtils {

    /**
     * 指定のプロパティを取得する。値が<code>null</code>または指定の型でない場合は例外とする。
     *
     * @throws UnsupportedClassRuntimeException プロパティの値が指定の型でない場合
     */
    public static Object requireProperty(Object bean, String name, Class type) throws IllegalAccessException, InvocationTargetException, NoSuchMethodException {
        Object value = getProperty(bean, name);
        if (!type.isInstance(value))
            throw new UnsupportedClassRuntimeException(
                    "'" + bean.getClass().getName() + "' has no " + name + ".");
        return value;
    }
}
