/*
 * Gson helpers that check whether text parses as JSON, check whether text is a JSON string literal
 * whose content is itself JSON, and wrap values into such an escaped JSON string. newGSon builds a
 * Gson whose Int, Long and Double adapters turn empty or "null" text into zero. Its String adapter
 * turns null, objects, arrays and names into "" and booleans into their text. To skip an unwanted
 * nested value, readObject and readArray call readJson, which calls them back for each deeper
 * level, so the reader ends just past the whole skipped value.
 */
package com.zaltalor.baselib

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.google.gson.JsonSyntaxException
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.lang.reflect.Type
import java.util.Collections

object GsonTools {

    /**
     * 方法一： 通过try...catch...判断
     *
     * @param json 文本串
     * @return true：是json串 false: 不是json串
     */
    fun isValid(json: String): Boolean {
        // Only JsonSyntaxException and IllegalStateException are turned into false; any other
        // exception from parsing propagates to the caller.
        return try {
            JsonParser.parseString(json)
            true
        } catch (e: JsonSyntaxException) {
            false
        } catch (e: IllegalStateException) {
            false
        }
    }

    /**
     * 是否转义
     * @param json 文本串
     * @return true：是json串 false: 不是json串
     */
    fun isEscaped(json: String): Boolean {
        var isEscape = false
        try {
            // The text is first decoded as one JSON string value, and the content of that string
            // must then parse as JSON; non-string input or invalid content throws and yields
            // false.
            val str = gson.fromJson(json, String::class.java)
            JsonParser.parseString(str)
            // An empty decoded string counts as not escaped, even though it parsed.
            isEscape = !str.isNullOrEmpty()
        } catch (ex: Exception) {
            isEscape = false
        }
        return isEscape
    }

    /**
     * 转义
     * 先把json变成字符串，然后再转换一次
     */
    fun toEscapedJson(json: Any?): String? {
        var newJson: String? = null
        try {
            if (json == null) {
                return null
            }
            if (json is String) {
                // A string that is already quoted and contains a backslash is taken as escaped and
                // returned unchanged, so repeated calls do not escape it twice.
                if (json.startsWith("\"") && json.endsWith("\"") && json.contains("\\")) {
                    //处理过了
                    return json
                }
                // Encoding a string once gives a quoted JSON string literal with its quotes and
                // backslashes escaped.
                newJson = gson.toJson(json)
            } else {
                // Other values are encoded to JSON text and that text is encoded again as a
                // string, giving the same escaped form as for strings.
                newJson = gson.toJson(gson.toJson(json))
            }
        } catch (ex: java.lang.Exception) {
        }
        // Any exception during encoding leaves newJson null, so failure and null input both return
        // null.
        return newJson
    }

    /**
     * Each number adapter is registered for both the boxed and the primitive class, because Gson
     * looks up adapters by exact type, so Int and int need separate entries.
     */
    fun newGSon(): Gson = GsonBuilder()
        .also { builder ->
            builder.registerTypeAdapter(Int::class.java, IntegerDefault0Adapter())
            builder.registerTypeAdapter(Int::class.javaPrimitiveType, IntegerDefault0Adapter())
            builder.registerTypeAdapter(Double::class.java, DoubleDefault0Adapter())
            builder.registerTypeAdapter(Double::class.javaPrimitiveType, DoubleDefault0Adapter())
            builder.registerTypeAdapter(Long::class.java, LongDefault0Adapter())
            builder.registerTypeAdapter(Long::class.javaPrimitiveType, LongDefault0Adapter())
            builder.registerTypeAdapter(String::class.java, StringTypeAdapter())

        }.create()

    //为了解决 double int long 等解析失败的问题
    class IntegerDefault0Adapter : JsonSerializer<Int>, JsonDeserializer<Int> {
        override fun deserialize(
            json: JsonElement,
            typeOfT: Type?,
            context: JsonDeserializationContext?
        ): Int {
            // Empty text or the text null, including a JSON string holding "null", gives 0; if
            // asString throws, the check is skipped and asInt decides.
            try {
                if (json.asString == "" || json.asString == "null" || json.asString == null)
                    return 0
            } catch (ignore: Exception) {
            }
            try {
                // A NumberFormatException, for example from "abc", is rethrown as
                // JsonSyntaxException so the failure reports as a JSON syntax error.
                return json.asInt
            } catch (e: NumberFormatException) {
                throw JsonSyntaxException(e)
            }
        }

        override fun serialize(src: Int?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
            // The value is written back as a plain number primitive.
            return JsonPrimitive(src)
        }
    }

    class LongDefault0Adapter : JsonSerializer<Long>, JsonDeserializer<Long> {
        override fun deserialize(
            json: JsonElement,
            typeOfT: Type?,
            context: JsonDeserializationContext?
        ): Long {
            // Same rule as the Int adapter: "" or "null" gives 0L, and a failing asString falls
            // through to asLong.
            try {
                if (json.asString.equals("")
                    || json.asString.equals("null")
                    || json.asString == null
                ) {
                    return 0L
                }
            } catch (ignore: Exception) {
            }

            return try {
                json.asLong
            } catch (e: NumberFormatException) {
                // Non-numeric text is reported as a JSON syntax error rather than a
                // NumberFormatException.
                throw JsonSyntaxException(e)
            }
        }

        override fun serialize(src: Long?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
            return JsonPrimitive(src)
        }
    }

    class DoubleDefault0Adapter : JsonSerializer<Double>, JsonDeserializer<Double> {
        override fun deserialize(
            json: JsonElement,
            typeOfT: Type?,
            context: JsonDeserializationContext?
        ): Double {
            // "" or "null" gives 0.0; any other text must parse with asDouble.
            try {
                if (json.asString.equals("")
                    || json.asString.equals("null")
                    || json.asString == null
                ) {
                    return 0.0
                }
            } catch (ignore: Exception) {
            }

            return try {
                json.asDouble
            } catch (e: NumberFormatException) {
                throw JsonSyntaxException(e)
            }
        }

        override fun serialize(src: Double?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
            return JsonPrimitive(src)
        }
    }


    //解决后台返回空数组 报错  用list<Any>接收
    class ListTypeAdapter : JsonDeserializer<List<*>> {
        override fun deserialize(
            json: JsonElement,//解析数据
            typeOfT: Type?,//需要转换为的type格式
            context: JsonDeserializationContext?
        ): List<*> {
            // A non-array value, such as an object or string, gives an empty list instead of an
            // error. An array is parsed by a new Gson from newGSon, so its elements get the
            // zero-defaulting number adapters.
            return if (json.isJsonArray) {
                newGSon().fromJson(json, typeOfT)
            } else {
                //不是数组时返回一个空的list集合。（不会抛出异常 也不会有结果 直接跳过解析）
                Collections.EMPTY_LIST
            }

        }
    }

    /***
     * string 特别处理
     */
    fun StringTypeAdapter(): TypeAdapter<String> {
        return object : TypeAdapter<String>() {

            //JsonReader、JsonWriter是对json协议封装后的类，用来序列化、反序列化使用，要想自行处理每一个字节，就得使用上面的类和方法
            override fun read(reader: JsonReader): String {

                //reader.peek()返回值来做判断字符串包含什么类型的数据
                //BEGIN_ARRAY：数组开始 		END_ARRAY：数组结束
                //BEGIN_OBJECT: 字段开始  END_OBJECT: 字段结束
                //NAME : 键 	STRING:字符串
                //NULL:null 	BOOLEAN:布尔 	NUMBER:数字 	END_DOCUMENT: 文件结束

                if (reader.peek() == JsonToken.NULL) {
                    // JSON null must be consumed with nextNull to advance the reader; it becomes
                    // "" instead of null.
                    reader.nextNull()
                    return ""
                }
                if (reader.peek() == JsonToken.BOOLEAN) {
                    // Booleans become "true" or "false".
                    return reader.nextBoolean().toString()
                }
                //当为  // 值为字典类型是！
                if (reader.peek() === JsonToken.BEGIN_OBJECT) {
                    // A whole object arriving where a string is expected is skipped token by token
                    // and replaced by "".
                    readObject(reader)
                    return ""
                }
                if (reader.peek() === JsonToken.NAME) {
                    // Name tokens are consumed and replaced by "".
                    reader.nextName()
                    return ""
                }
                if (reader.peek() === JsonToken.BEGIN_ARRAY) {
                    // A whole array is skipped and replaced by "".
                    readArray(reader)
                    return ""
                }

                // nextString also accepts number tokens and returns their text, so 12.5 becomes
                // "12.5".
                return reader.nextString()
            }

            override fun write(writer: JsonWriter, value: String?) {
                writer.value(value)
            }
        }
    }

    //解析数组
    fun readArray(reader: JsonReader) {
        // The brackets are consumed here while readJson consumes everything between them, stopping
        // when hasNext reports the closing bracket.
        reader.beginArray()
        readJson(reader)
        reader.endArray()
    }

    //解析字典
    fun readObject(reader: JsonReader) {
        // Braces are consumed here; readJson consumes every name and value in between.
        reader.beginObject()
        readJson(reader)
        reader.endObject()
    }

    //逐个跳过当前层级中的所有内容
    private fun readJson(reader: JsonReader) {
        // hasNext turns false at the end of the current array or object, leaving the closing token
        // for readArray or readObject. Each scalar is read and dropped, numbers through
        // nextDouble, and nested arrays or objects recurse one level deeper.
        while (reader.hasNext()) {
            if (reader.peek() === JsonToken.BEGIN_ARRAY) {
                readArray(reader)
            } else {
                if (reader.peek() === JsonToken.NUMBER) {
                    reader.nextDouble()
                } else {
                    if (reader.peek() === JsonToken.STRING) {
                        reader.nextString()
                    } else {
                        if (reader.peek() === JsonToken.NULL) {
                            reader.nextNull()
                        } else {
                            if (reader.peek() === JsonToken.NAME) {
                                reader.nextName()
                            } else {
                                if (reader.peek() === JsonToken.BOOLEAN) {
                                    reader.nextBoolean()
                                } else {
                                    if (reader.peek() === JsonToken.BEGIN_OBJECT) {
                                        readObject(reader)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
