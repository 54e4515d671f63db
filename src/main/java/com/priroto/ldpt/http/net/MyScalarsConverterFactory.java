/*
 * A Retrofit converter factory that handles String and the eight primitive types with their boxed
 * forms. requestBodyConverter hands every such type one shared MyScalarRequestBodyConverter.
 * responseBodyConverter picks a per-type converter from MyScalarResponseBodyConverters. Both
 * methods return null for any other type, which tells Retrofit to ask the next registered factory.
 * Instances come only from create(), because the constructor is private.
 */
package com.priroto.ldpt.http.net;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class MyScalarsConverterFactory extends Converter.Factory {
    public static MyScalarsConverterFactory create() {
        return new MyScalarsConverterFactory();
    }

    private MyScalarsConverterFactory() {
    }

    /**
     * Types are compared by identity against the Class objects, so a List, a bean class or any
     * parameterized type gets null, while both int.class and Integer.class get the same converter.
     */
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        return type != String.class && type != Boolean.TYPE && type != Boolean.class && type != Byte.TYPE && type != Byte.class && type != Character.TYPE && type != Character.class && type != Double.TYPE && type != Double.class && type != Float.TYPE && type != Float.class && type != Integer.TYPE && type != Integer.class && type != Long.TYPE && type != Long.class && type != Short.TYPE && type != Short.class?null: MyScalarRequestBodyConverter.INSTANCE;
    }

    /**
     * The nested tests run String, Boolean, Byte, Character, Double, Float, Integer, Long, then
     * Short, each matching the boxed or primitive form. For example, int.class fails the first six
     * inequality tests and ends up returning IntegerResponseBodyConverter.
     */
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        if(type == String.class) {
            return MyScalarResponseBodyConverters.StringResponseBodyConverter.INSTANCE;
        } else if(type != Boolean.class && type != Boolean.TYPE) {
            if(type != Byte.class && type != Byte.TYPE) {
                if(type != Character.class && type != Character.TYPE) {
                    if(type != Double.class && type != Double.TYPE) {
                        if(type != Float.class && type != Float.TYPE) {
                            if(type != Integer.class && type != Integer.TYPE) {
                                if(type != Long.class && type != Long.TYPE) {
                                    // Short is the last case, so a type still unmatched here gets
                                    // null.
                                    return type != Short.class && type != Short.TYPE?null: MyScalarResponseBodyConverters.ShortResponseBodyConverter.INSTANCE;
                                } else {
                                    return MyScalarResponseBodyConverters.LongResponseBodyConverter.INSTANCE;
                                }
                            } else {
                                return MyScalarResponseBodyConverters.IntegerResponseBodyConverter.INSTANCE;
                            }
                        } else {
                            return MyScalarResponseBodyConverters.FloatResponseBodyConverter.INSTANCE;
                        }
                    } else {
                        return MyScalarResponseBodyConverters.DoubleResponseBodyConverter.INSTANCE;
                    }
                } else {
                    return MyScalarResponseBodyConverters.CharacterResponseBodyConverter.INSTANCE;
                }
            } else {
                return MyScalarResponseBodyConverters.ByteResponseBodyConverter.INSTANCE;
            }
        } else {
            return MyScalarResponseBodyConverters.BooleanResponseBodyConverter.INSTANCE;
        }
    }
}
