/*
 * Checks a password by its length and by how many kinds of characters it uses.
 */
package com.example.zncaipu.util;

/**
 * 密码规则：长度8-32位，须包含数字、字母、符号至少2种
 */
public class CheckPassword {

    public static boolean checkPasswordRule(String pwd) {
        // Null, or a length outside 8 to 32, fails before any scan. Length counts UTF-16 units.
        if (pwd == null || pwd.length() < 8 || pwd.length() > 32) {
            return false;
        }
        boolean num = false, letter = false, symbol = false;
        for (char c : pwd.toCharArray()) {
            if (c >= '0' && c <= '9') {
                num = true;
            } else if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')) {
                letter = true;
            } else {
                // Any char that is not an ASCII digit or letter counts as a symbol, including
                // spaces. So "abcdefg!" passes with two kinds, while "abcdefgh" fails with one.
                symbol = true;
            }
        }
        int kinds = (num ? 1 : 0) + (letter ? 1 : 0) + (symbol ? 1 : 0);
        return kinds >= 2;
    }
}
