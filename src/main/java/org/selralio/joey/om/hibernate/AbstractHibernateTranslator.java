/*
 * Shared base for Hibernate translators: it maps table names to class names and column names to
 * property names through two supplied maps, and coerces condition values into number objects
 * before they reach a query. Subclasses call toFieldName and toNumber on each incoming value.
 * usePropertyInCondition chooses whether field names go through the column map or only lose their
 * qualifier. The wrapper Class objects used by toNumber are looked up once and kept in static
 * fields shared by all instances.
 */
package org.selralio.joey.om.hibernate;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.selralio.brownie.core.lang.ArrayUtils;
import org.selralio.brownie.core.lang.UnsupportedClassRuntimeException;

/**
 * Hibernateに関するTranslatorの抽象クラスです.<br>
 */
public abstract class AbstractHibernateTranslator {

  /**
   * Leaves usePropertyInCondition false, so toFieldName strips the qualifier unless a subclass or
   * caller switches it on.
   */
  public AbstractHibernateTranslator(Map columnToProperty, Map tableToClass) {
    this.columnToProperty = columnToProperty;
    this.tableToClass = tableToClass;
  }

  public AbstractHibernateTranslator(Map columnToProperty,
    Map tableToClass, boolean usePropertyInCondition){
    this.columnToProperty = columnToProperty;
    this.tableToClass = tableToClass;
    this.usePropertyInCondition = usePropertyInCondition;
  }
  private boolean usePropertyInCondition = false;

  protected final Map columnToProperty;
  protected final Map tableToClass;

  /**
   * Falls back to the table name when the map has no entry or its entry prints as an empty string.
   */
  protected String toClass(String tableName) {
    Object mapped = tableToClass.get(tableName);
    String result = mapped == null ? null : String.valueOf(mapped);
    return StringUtils.isEmpty(result) ? tableName : result;
  }

  protected String toFieldName(String columnName) {
    if (isUsePropertyInCondition()) {
      Object mapped = columnToProperty.get(columnName);
      String result = mapped == null ? null : String.valueOf(mapped);
      return StringUtils.isEmpty(result) ? columnName : result;
    } else {
      // Without property mapping, everything up to the first dot is dropped: "USERS.NAME" becomes
      // "NAME" and "a.b.c" becomes "b.c"; a name with no dot is returned as is.
      int idx = columnName.indexOf('.');
      return idx > -1 ? columnName.substring(idx + 1) : columnName;
    }
  }

  protected final Log log = LogFactory.getLog(getClass());

  public boolean isUsePropertyInCondition() {
    return usePropertyInCondition;
  }

  public void setUsePropertyInCondition(boolean usePropertyInCondition) {
    this.usePropertyInCondition = usePropertyInCondition;
  }

  /**
   * Numbers pass through untouched even when numberClass differs, so an Integer stays an Integer
   * when Long is asked for; only Strings are actually parsed.
   */
  protected final Object toNumber(Object value, Class numberClass) {
    if (value == null) {
      return null;

    } else if (value instanceof Number) {
      return value;

    } else if (value.getClass().isArray()) {
      if (value.getClass().getComponentType().isPrimitive()) {
        value = ArrayUtils.toObjectArray(value);
      }
      Class  numberBase = cachedNumberClass;
      if (numberBase == null) {
        try {
          numberBase = Class.forName("java.lang.Number");
        } catch (ClassNotFoundException e) {
          throw new NoClassDefFoundError(e.getMessage());
        }
        cachedNumberClass = numberBase;
      }

      // An array whose component type is Number or a subclass, such as Integer[], is returned
      // unchanged; any other object array, such as String[], is copied element by element into a
      // new Object[] through this same method.
      if (numberBase.isAssignableFrom(value.getClass().getComponentType())) {
        return value;

      } else {
        final Object [] objects = (Object[]) value;
        final Object [] result = new Object[objects.length];
        for (int i = 0; i < objects.length; i++) {
          result[i] = toNumber(objects[i], numberClass);
        }
        return result;
      }

    } else if (value instanceof Collection) {
      // The result keeps the set/list distinction but not the concrete type: any Set becomes a
      // HashSet and anything else an ArrayList, and null elements stay null.
      Collection result ;
      if (value instanceof Set) {
        result = new HashSet();
      } else {
        result = new ArrayList();
      }
      Iterator iterator = ((Collection) value).iterator();
      while (iterator.hasNext()) {
        result.add(toNumber(iterator.next(), numberClass));
      }
      return result;
      
      
    } else if (value instanceof String) {
      final String strValue = (String) value;
      // An empty string yields null, which the numeric add methods of CriteriaTranslator take as
      // no condition.
      if (StringUtils.isEmpty(strValue)) {
        return null;
        
      } else {

        // Each wrapper class is resolved once, cached statically and compared to numberClass by
        // identity; "42" with Integer.class becomes new Integer("42"), while text that does not
        // parse for the chosen type throws NumberFormatException.
        Class byteClass = cachedByteClass;
        if (byteClass == null) {
          try {
            byteClass = Class.forName("java.lang.Byte");
          } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
          }
          cachedByteClass = byteClass;
        }
        if (numberClass == byteClass) {
          return new Byte(strValue);
        }
        
        Class shortClass = cachedShortClass;
        if (shortClass == null) {
          try {
            shortClass = Class.forName("java.lang.Short");
          } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
          }
          cachedShortClass = shortClass;
        }
        if (numberClass == shortClass) {
          return new Short(strValue);
        }
        
        Class integerClass = cachedIntegerClass;
        if (integerClass == null) {
          try {
            integerClass = Class.forName("java.lang.Integer");
          } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
          }
          cachedIntegerClass = integerClass;
        }
        if (numberClass == integerClass) {
          return new Integer(strValue);
        }
        
        Class longClass = cachedLongClass;
        if (longClass == null) {
          try {
            longClass = Class.forName("java.lang.Long");
          } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
          }
          cachedLongClass = longClass;
        }
        if (numberClass == longClass) {
          return new Long(strValue);
        }
        
        Class bigIntegerClass = cachedBigIntegerClass;
        if (bigIntegerClass == null) {
          try {
            bigIntegerClass = Class.forName("java.math.BigInteger");
          } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
          }
          cachedBigIntegerClass = bigIntegerClass;
        }
        if (numberClass == bigIntegerClass) {
          return new BigInteger(strValue);
        }
        
        Class floatClass = cachedFloatClass;
        if (floatClass == null) {
          try {
            floatClass = Class.forName("java.lang.Float");
          } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
          }
          cachedFloatClass = floatClass;
        }
        if (numberClass == floatClass) {
          return new Float(strValue);
        }
        
        Class doubleClass = cachedDoubleClass;
        if (doubleClass == null) {
          try {
            doubleClass = Class.forName("java.lang.Double");
          } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
          }
          cachedDoubleClass = doubleClass;
        }
        if (numberClass == doubleClass) {
          return new Double(strValue);
        }
        
        // A numberClass matching none of the listed wrappers gets a Long.
        return new Long(strValue);
      }
      
    } else {
      // Any other value type, such as a Date or Boolean, is rejected.
      throw new UnsupportedClassRuntimeException(
        "cannot convert to Number: "
        + value.getClass().getName());
    }
  }

  /**
   * Filled lazily by toNumber; concurrent first calls may each run Class.forName but store the
   * same class.
   */
  static Class cachedNumberClass;
  static Class cachedByteClass;
  static Class cachedShortClass;
  static Class cachedIntegerClass;
  static Class cachedLongClass;
  static Class cachedBigIntegerClass;
  static Class cachedFloatClass;
  static Class cachedDoubleClass;
}
