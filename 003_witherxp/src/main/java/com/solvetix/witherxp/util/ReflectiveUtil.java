package com.solvetix.witherxp.util;

import java.lang.reflect.Method;

public class ReflectiveUtil
{
  // Use this to get a method that the class itself declares, made accessible, since the server's
  // experience methods are protected; a missing method throws to the caller
  public static Method getMethod(Class<?> type, String name, Class<?>... parameterTypes) throws NoSuchMethodException
  {
    // getDeclaredMethod skips inherited methods, so type must be the class that declares the
    // method.
    Method method = type.getDeclaredMethod(name, parameterTypes);
    method.setAccessible(true);
    return method;
  }

}
