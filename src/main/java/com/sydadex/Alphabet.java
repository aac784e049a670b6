/*
 * Maps a letter number from 1 to 26 onto five parallel display tables: sound notation, the capital
 * and small letter pair, the Portuguese letter name, a Portuguese example word, and a bare
 * lowercase Latin letter. The same number picks matching entries in every table, so a caller can
 * fetch all five strings for one letter by passing one index to each method. Each method tests
 * every case in turn with plain if statements. Any number outside 1 to 26 leaves the result null.
 */
package com.sydadex;

/**
 * Declared abstract only so it cannot be instantiated. Every member is static and package-private,
 * so only classes in com.sydadex can call the lookups.
 */
public abstract class Alphabet {

    /**
     * Returns the possible sounds of a letter, each wrapped in slashes and joined by " or ". Entry
     * 5 ends with the word Silent, entry 24 ends with Soundless, and entry 8 is the single word
     * Soundless. For example, 3 gives "/k/ or /s/".
     */
    static String getPhoneticSymbol(Integer letterNumber){
        // The Integer parameter is unboxed for each comparison with an int literal, so the
        // comparison is by value. A null argument throws NullPointerException at the first test
        // rather than returning null.
        String phoneticSymbol = null;
        // Entry 1 in each display table starts with U+FEFF (byte order mark), so exact string
        // comparisons or lengths on the first letter differ from the visible text. The Latin
        // letters, used for names, have none.
        if(letterNumber==1){phoneticSymbol = "\uFEFF"+"/\u0250/"+" or "+"/\u0259/"+" or "+"/a/";}
        if(letterNumber==2){phoneticSymbol = "/\u03b2/"+" or "+"/b/";}
        if(letterNumber==3){phoneticSymbol = "/k/"+" or "+"/s/";}
        if(letterNumber==4){phoneticSymbol = "/\u00f0/"+" or "+"/d/";}
        // This entry has five alternatives, and the last is a word instead of slashed notation, so
        // callers should not assume every entry is enclosed in slashes.
        if(letterNumber==5){phoneticSymbol = "/e/"+" or "+"/\u025b/"+" or "+"/\u0268/"+" or "+"/\u026f/"+" or "+"Silent";}
        if(letterNumber==6){phoneticSymbol = "/f/";}
        if(letterNumber==7){phoneticSymbol = "/\u0263/"+" or "+"/g/"+" or "+"/\u0292/";}
        // This is the only entry that joins its last two sounds with " ~ " instead of " or ".
        if(letterNumber==8){phoneticSymbol = "Soundless";}
        if(letterNumber==9){phoneticSymbol = "/i/"+" or "+"/j/";}
        if(letterNumber==10){phoneticSymbol = "/\u0292/";}
        if(letterNumber==11){phoneticSymbol = "//";}
        if(letterNumber==12){phoneticSymbol = "/l/"+" or "+"/\u026b/";}
        if(letterNumber==13){phoneticSymbol = "/m/";}
        if(letterNumber==14){phoneticSymbol = "/n/";}
        if(letterNumber==15){phoneticSymbol = "/o/"+" or "+"/\u0254/"+" or "+"/u/"+" or "+"/w/";}
        if(letterNumber==16){phoneticSymbol = "/p/";}
        if(letterNumber==17){phoneticSymbol = "/k/";}
        if(letterNumber==18){phoneticSymbol = "/\u027e/"+" or "+"/\u0281/"+" ~ "+"/\u0280/";}
        if(letterNumber==19){phoneticSymbol = "/s/"+" or "+"/z/"+" or "+"/\u0283/"+" or "+"/\u0292/";}
        if(letterNumber==20){phoneticSymbol = "/t/";}
        if(letterNumber==21){phoneticSymbol = "/u/"+" or "+"/w/";}
        if(letterNumber==22){phoneticSymbol = "/v/";}
        if(letterNumber==23){phoneticSymbol = "//";}
        if(letterNumber==24){phoneticSymbol = "/\u0283/"+" or "+"/ks/"+" or "+"/s/"+" or "+"/z/"+" or "+"Soundless";}
        if(letterNumber==25){phoneticSymbol = "//";}
        if(letterNumber==26){phoneticSymbol = "/z/"+" or "+"/\u0283/"+" or "+"/\u0292/";}
        return phoneticSymbol;
    }

    /**
     * Returns the capital and small form separated by a space, so 2 gives "B b". Entry 1 carries
     * the same leading U+FEFF as the other display tables, which makes its length four rather than
     * three.
     */
    static String getEnglishLetter(Integer letterNumber) {
        String englishLetter = null;
        if(letterNumber==1){englishLetter = "\uFEFF"+"A a";}
        if(letterNumber==2){englishLetter = "B b";}
        if(letterNumber==3){englishLetter = "C c";}
        if(letterNumber==4){englishLetter = "D d";}
        if(letterNumber==5){englishLetter = "E e";}
        if(letterNumber==6){englishLetter = "F f";}
        if(letterNumber==7){englishLetter = "G g";}
        if(letterNumber==8){englishLetter = "H h";}
        if(letterNumber==9){englishLetter = "I i";}
        if(letterNumber==10){englishLetter = "J j";}
        if(letterNumber==11){englishLetter = "K k";}
        if(letterNumber==12){englishLetter = "L l";}
        if(letterNumber==13){englishLetter = "M m";}
        if(letterNumber==14){englishLetter = "N n";}
        if(letterNumber==15){englishLetter = "O o";}
        if(letterNumber==16){englishLetter = "P p";}
        if(letterNumber==17){englishLetter = "Q q";}
        if(letterNumber==18){englishLetter = "R r";}
        if(letterNumber==19){englishLetter = "S s";}
        if(letterNumber==20){englishLetter = "T t";}
        if(letterNumber==21){englishLetter = "U u";}
        if(letterNumber==22){englishLetter = "V v";}
        if(letterNumber==23){englishLetter = "W w";}
        if(letterNumber==24){englishLetter = "X x";}
        if(letterNumber==25){englishLetter = "Y y";}
        if(letterNumber==26){englishLetter = "Z z";}

        return englishLetter;
    }
    /**
     * Returns the letter's Portuguese name. Entries 7, 18, 23 and 25 each hold two names separated
     * by " / ", so splitting on that separator yields one or two names.
     */
    static String getPortugueseLetterName(Integer letterNumber){
        String portugueseLetterName = null;
        if(letterNumber==1){portugueseLetterName = "\uFEFF"+"\u00e1";}
        if(letterNumber==2){portugueseLetterName = "b\u00ea";}
        if(letterNumber==3){portugueseLetterName = "c\u00ea";}
        if(letterNumber==4){portugueseLetterName = "d\u00ea";}
        if(letterNumber==5){portugueseLetterName = "\u00e9";}
        if(letterNumber==6){portugueseLetterName = "efe";}
        if(letterNumber==7){portugueseLetterName = "g\u00ea / gu\u00ea";}
        if(letterNumber==8){portugueseLetterName = "ag\u00e1";}
        if(letterNumber==9){portugueseLetterName = "i";}
        if(letterNumber==10){portugueseLetterName = "jota";}
        if(letterNumber==11){portugueseLetterName = "capa";}
        if(letterNumber==12){portugueseLetterName = "ele";}
        if(letterNumber==13){portugueseLetterName = "eme";}
        if(letterNumber==14){portugueseLetterName = "ene";}
        if(letterNumber==15){portugueseLetterName = "\u00f3";}
        if(letterNumber==16){portugueseLetterName = "p\u00ea";}
        if(letterNumber==17){portugueseLetterName = "qu\u00ea";}
        if(letterNumber==18){portugueseLetterName = "erre / r\u00ea";}
        if(letterNumber==19){portugueseLetterName = "esse";}
        if(letterNumber==20){portugueseLetterName = "t\u00ea";}
        if(letterNumber==21){portugueseLetterName = "u";}
        if(letterNumber==22){portugueseLetterName = "v\u00ea";}
        if(letterNumber==23){portugueseLetterName = "d\u00e2blio / duplo v\u00ea";}
        if(letterNumber==24){portugueseLetterName = "xis";}
        if(letterNumber==25){portugueseLetterName = "\u00edpsilon / i grego";}
        if(letterNumber==26){portugueseLetterName = "z\u00ea";}
        return portugueseLetterName;
    }
    /**
     * Returns a lowercase Portuguese example word whose first letter is the given letter, apart
     * from the U+FEFF before entry 1. For example, 2 gives "bola" and 24 gives a word starting
     * with x.
     */
    static String getPortugueseWord(Integer letterNumber){
        String portugueseWord = null;
        if(letterNumber==1){portugueseWord = "\uFEFF"+"avi\u00e3o";}
        if(letterNumber==2){portugueseWord = "bola";}
        if(letterNumber==3){portugueseWord = "casa";}
        if(letterNumber==4){portugueseWord = "dado";}
        if(letterNumber==5){portugueseWord = "elefante";}
        if(letterNumber==6){portugueseWord = "flor";}
        if(letterNumber==7){portugueseWord = "gato";}
        if(letterNumber==8){portugueseWord = "harpa";}
        if(letterNumber==9){portugueseWord = "ilha";}
        if(letterNumber==10){portugueseWord = "jacar\u00e9";}
        if(letterNumber==11){portugueseWord = "kiwi";}
        if(letterNumber==12){portugueseWord = "livro";}
        if(letterNumber==13){portugueseWord = "ma\u00e7\u00e3";}
        if(letterNumber==14){portugueseWord = "nariz";}
        if(letterNumber==15){portugueseWord = "ovo";}
        if(letterNumber==16){portugueseWord = "pato";}
        if(letterNumber==17){portugueseWord = "queijo";}
        if(letterNumber==18){portugueseWord = "rato";}
        if(letterNumber==19){portugueseWord = "sapo";}
        if(letterNumber==20){portugueseWord = "telefone";}
        if(letterNumber==21){portugueseWord = "uva";}
        if(letterNumber==22){portugueseWord = "vaca";}
        if(letterNumber==23){portugueseWord = "windsurfe";}
        if(letterNumber==24){portugueseWord = "x\u00edcara";}
        if(letterNumber==25){portugueseWord = "yoga";}
        if(letterNumber==26){portugueseWord = "zebra";}

        return portugueseWord;
    }

    /**
     * Returns the single lowercase letter with no prefix, the same as 'a' plus the number minus
     * one. For example, 3 gives 'a' + 2 = "c". Unlike the other tables, entry 1 here is exactly
     * one character.
     */
    static String getLatinLetter(Integer letterNumber){
        String latinLetter = null;
        if(letterNumber==1){latinLetter = "a";}
        if(letterNumber==2){latinLetter = "b";}
        if(letterNumber==3){latinLetter = "c";}
        if(letterNumber==4){latinLetter = "d";}
        if(letterNumber==5){latinLetter = "e";}
        if(letterNumber==6){latinLetter = "f";}
        if(letterNumber==7){latinLetter = "g";}
        if(letterNumber==8){latinLetter = "h";}
        if(letterNumber==9){latinLetter = "i";}
        if(letterNumber==10){latinLetter = "j";}
        if(letterNumber==11){latinLetter = "k";}
        if(letterNumber==12){latinLetter = "l";}
        if(letterNumber==13){latinLetter = "m";}
        if(letterNumber==14){latinLetter = "n";}
        if(letterNumber==15){latinLetter = "o";}
        if(letterNumber==16){latinLetter = "p";}
        if(letterNumber==17){latinLetter = "q";}
        if(letterNumber==18){latinLetter = "r";}
        if(letterNumber==19){latinLetter = "s";}
        if(letterNumber==20){latinLetter = "t";}
        if(letterNumber==21){latinLetter = "u";}
        if(letterNumber==22){latinLetter = "v";}
        if(letterNumber==23){latinLetter = "w";}
        if(letterNumber==24){latinLetter = "x";}
        if(letterNumber==25){latinLetter = "y";}
        if(letterNumber==26){latinLetter = "z";}
        // As in the other lookups, reaching here with no match returns null, so callers passing a
        // number past 26 must check for it.
        return latinLetter;


    }
}
