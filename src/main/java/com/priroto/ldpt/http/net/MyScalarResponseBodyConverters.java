/*
 * Holds one stateless converter per scalar type, each with a single shared INSTANCE. Each reads
 * the whole body as text with body.string() and parses it with the wrapper's valueOf, so the body
 * must hold the bare value with nothing around it. Parse failures surface as
 * NumberFormatException, which is a runtime exception and not an IOException.
 */
package com.priroto.ldpt.http.net;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Converter;

/**
 * 把响应体文本直接转成 String 或基本类型
 */
final class MyScalarResponseBodyConverters {
    /**
     * Private because the class only groups the nested converters.
     */
    private MyScalarResponseBodyConverters() {
    }

    static final class BooleanResponseBodyConverter implements Converter<ResponseBody, Boolean> {
        static final BooleanResponseBodyConverter INSTANCE = new BooleanResponseBodyConverter();

        @Override
        public Boolean convert(ResponseBody body) throws IOException {
            // Never fails on content: any text other than "true" in any letter case gives false,
            // so "1" or "yes" become false.
            return Boolean.valueOf(body.string());
        }
    }

    static final class ByteResponseBodyConverter implements Converter<ResponseBody, Byte> {
        static final ByteResponseBodyConverter INSTANCE = new ByteResponseBodyConverter();

        @Override
        public Byte convert(ResponseBody body) throws IOException {
            // Byte range only: "127" parses, but "128" throws NumberFormatException.
            return Byte.valueOf(body.string());
        }
    }

    static final class CharacterResponseBodyConverter implements Converter<ResponseBody, Character> {
        static final CharacterResponseBodyConverter INSTANCE = new CharacterResponseBodyConverter();

        @Override
        public Character convert(ResponseBody body) throws IOException {
            String s = body.string();
            // An empty body, or more than one character such as "ab", fails here.
            if (s.length() != 1) {
                throw new IOException("Expected body of length 1 for Character conversion but was " + s.length());
            }
            return s.charAt(0);
        }
    }

    static final class DoubleResponseBodyConverter implements Converter<ResponseBody, Double> {
        static final DoubleResponseBodyConverter INSTANCE = new DoubleResponseBodyConverter();

        @Override
        public Double convert(ResponseBody body) throws IOException {
            // Double.valueOf ignores surrounding whitespace, so a trailing newline is accepted
            // here but not by the integer converters.
            return Double.valueOf(body.string());
        }
    }

    static final class FloatResponseBodyConverter implements Converter<ResponseBody, Float> {
        static final FloatResponseBodyConverter INSTANCE = new FloatResponseBodyConverter();

        @Override
        public Float convert(ResponseBody body) throws IOException {
            return Float.valueOf(body.string());
        }
    }

    static final class IntegerResponseBodyConverter implements Converter<ResponseBody, Integer> {
        static final IntegerResponseBodyConverter INSTANCE = new IntegerResponseBodyConverter();

        @Override
        public Integer convert(ResponseBody body) throws IOException {
            // Whitespace or a decimal point, as in "5.0" or a 5 followed by a newline, makes this
            // throw.
            return Integer.valueOf(body.string());
        }
    }

    static final class LongResponseBodyConverter implements Converter<ResponseBody, Long> {
        static final LongResponseBodyConverter INSTANCE = new LongResponseBodyConverter();

        @Override
        public Long convert(ResponseBody body) throws IOException {
            return Long.valueOf(body.string());
        }
    }

    static final class ShortResponseBodyConverter implements Converter<ResponseBody, Short> {
        static final ShortResponseBodyConverter INSTANCE = new ShortResponseBodyConverter();

        @Override
        public Short convert(ResponseBody body) throws IOException {
            return Short.valueOf(body.string());
        }
    }

    static final class StringResponseBodyConverter implements Converter<ResponseBody, String> {
        static final StringResponseBodyConverter INSTANCE = new StringResponseBodyConverter();

        @Override
        public String convert(ResponseBody body) throws IOException {
            // Returns the text unchanged, and an empty body gives an empty string.
            return body.string();
        }
    }
}
