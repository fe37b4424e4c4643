/*
 * Carries no fields; Gson serializes an instance as an empty object {}.
 */
package com.example.zncaipu.model.sendMessage;

public class CodeNullModel {
}
