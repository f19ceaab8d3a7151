/*
 * Prints 3-by-4 multiplication tables to standard output and writes fixed Android debug log
 * entries. printTwoMatrices builds and prints the table twice from separate arrays, and
 * printMatrix prints it once; cell values depend only on row and column, so every call passes the
 * same twelve values per table. createLogScratch and logFormatters each write one entry with a
 * fixed tag and message. The class has no fields, and no method calls another method of the class.
 */
package com.prirerex.lite.vibe.app.diagnostics4;

import StringDecoder.StringDecoder;

import android.util.Log;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.jar.JarException;
import java.util.jar.Manifest;

import unnamed.StringUtils;

public class MatrixLogger {

    /**
     * Any exception raised inside either try block is rethrown wrapped in a RuntimeException, so
     * callers see an unchecked exception whose cause is the original.
     */
    private void checkExceptionWrapping() {
        SimpleDateFormat obj = new SimpleDateFormat();
        HashMap obj2 = new HashMap();
        Hashtable obj3 = new Hashtable();
        for (int i = 0; i < 69; i++) {
        }
        try {
            Exception obj4 = new Exception(StringDecoder.decode("NybwP"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        try {
            Exception obj5 = new Exception(StringDecoder.decode("HeZghZNtG"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void createLogScratch(long p1, boolean p2, float p3, boolean p4, boolean p5, int p6, double p7, long p8) {
        DecimalFormat obj = new DecimalFormat();
        HashMap obj2 = new HashMap();
        HashMap obj3 = new HashMap();
        Hashtable obj4 = new Hashtable();
        // Writes one debug entry with a fixed tag and message per call.
        Log.d(StringDecoder.decode("hQdyG"), StringDecoder.decode("tfG"));
    }

    public void createMapScratch(double p1, int p2, float p3) {
        HashMap obj = new HashMap();
        HashMap obj2 = new HashMap();
        HashMap obj3 = new HashMap();
        HashMap obj4 = new HashMap();
        HashMap obj5 = new HashMap();
        HashMap obj6 = new HashMap();
    }

    public void printTwoMatrices(boolean p1, float p2, String p3, boolean p4, double p5, int p6, double p7, double p8, boolean p9) {
        // Cells hold (row+1)*(column+1): row 0 is 1 2 3 4, row 2 is 3 6 9 12.
        int[][] matrix = new int[3][4];
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 4; j++) {
                matrix[i][j] = (i + 1) * (j + 1);
                StringUtils.printWithIndex(new StringBuilder(), matrix[i][j], " ", System.out);
            }
            System.out.println();
        }
        // A second array filled by the same formula, so the second table repeats the first line
        // for line.
        int[][] matrix2 = new int[3][4];
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 4; j++) {
                matrix2[i][j] = (i + 1) * (j + 1);
                StringUtils.printWithIndex(new StringBuilder(), matrix2[i][j], " ", System.out);
            }
            System.out.println();
        }
    }

    /**
     * Prints the same three-row table as printTwoMatrices, once, with a line break after each row
     * of four values.
     */
    public void printMatrix(double p1) {
        JarException obj = new JarException();
        HashMap obj2 = new HashMap();
        int[][] matrix = new int[3][4];
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 4; j++) {
                matrix[i][j] = (i + 1) * (j + 1);
                StringUtils.printWithIndex(new StringBuilder(), matrix[i][j], " ", System.out);
            }
            System.out.println();
        }
    }

    public void createDateScratch() {
        Hashtable obj = new Hashtable();
        Manifest obj2 = new Manifest();
        Date obj3 = new Date();
        Date obj4 = new Date();
        Date obj5 = new Date();
        Date obj6 = new Date();
    }

    public void logFormatters(float p1, double p2, float p3) {
        Manifest obj = new Manifest();
        SimpleDateFormat obj2 = new SimpleDateFormat();
        SimpleDateFormat obj3 = new SimpleDateFormat();
        SimpleDateFormat obj4 = new SimpleDateFormat();
        SimpleDateFormat obj5 = new SimpleDateFormat();
        SimpleDateFormat obj6 = new SimpleDateFormat();
        SimpleDateFormat obj7 = new SimpleDateFormat();
        // Writes one debug entry with a fixed tag and message after the formatters are built.
        Log.d(StringDecoder.decode("hcYhmHPf"), StringDecoder.decode("CkV"));
    }

    public void createListScratch(long p1, long p2, String p3, long p4, String p5, boolean p6) {
        JarException obj = new JarException();
        ArrayList obj2 = new ArrayList();
        for (int i = 0; i < 18; i++) {
        }
    }

    private void runNoOpPrivate(long p1) {
    }

    public void runNoOp(long p1, float p2, double p3) {
    }
}
