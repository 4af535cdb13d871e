/*
 * Creates objects through their no-argument constructor and reports every failure as
 * InstantiationException, with the cause attached through initCause. The String overload resolves
 * the class, through baseClass's class loader when one is given, and then passes it to the Class
 * overload. The Class overload checks assignability to baseClass before calling newInstance.
 */
package org.selralio.brownie.core.lang;

/**
 * クラス操作に関する有用なメソッドを定義します。
 */
public class ClassUtils extends org.apache.commons.lang.ClassUtils {

    /**
     * 指定のクラスのインスタンスを引数なしのコンストラクタで生成する。
     *
     * @param clazz 生成するクラス
     * @param baseClass 生成するクラスが継承すべきクラス。<code>null</code>の場合は検査しない。
     * @throws InstantiationException 生成できない場合（クラスが見つからない、アクセスできない場合を含む）
     */
    public static Object newObject(Class clazz, Class baseClass) throws InstantiationException {
        // The check runs before instantiation, so no constructor runs for a class of the wrong
        // type; the message names both classes.
        if (baseClass != null && !baseClass.isAssignableFrom(clazz))
            throw new InstantiationException(clazz.getName() + " is not a " + baseClass.getName());
        try {
            // Class.newInstance throws InstantiationException itself for abstract classes,
            // interfaces or a missing no-argument constructor, and that passes through unwrapped.
            return clazz.newInstance();
        } catch (IllegalAccessException e) {
            throw toInstantiationException(clazz.getName(), e);
        }
    }

    /**
     * 指定の名前のクラスのインスタンスを引数なしのコンストラクタで生成する。
     *
     * @param className 生成するクラスの名前
     * @param baseClass 生成するクラスが継承すべきクラス。<code>null</code>の場合は検査しない。
     * @throws InstantiationException 生成できない場合（クラスが見つからない、アクセスできない場合を含む）
     */
    public static Object newObject(String className, Class baseClass) throws InstantiationException {
        try {
            Class clazz = baseClass == null
                    ? getClass(className) : getClass(baseClass.getClassLoader(), className);
            return newObject(clazz, baseClass);
        } catch (ClassNotFoundException e) {
            // A class name that cannot be resolved becomes the same "cannot instantiate"
            // exception, with ClassNotFoundException as its cause.
            throw toInstantiationException(className, e);
        }
    }

    private static InstantiationException toInstantiationException(String className, Exception cause) {
        InstantiationException e = new InstantiationException("cannot instantiate " + className);
        e.initCause(cause);
        return e;
    }
}
