/*
 * Prints receipts by sending ESCUtil commands and text through the PrintService singleton. Each of
 * the three methods runs the same sequence: reset the printer, set default line spacing, center,
 * print the cool name from TokenManager at size 50 and the title at size 35, then switch to left
 * alignment for the body. After that come the map values, then in the two longer methods each role
 * map's values, the totals and the operator name, and last the print count, a signature area and
 * print3Line. The order matters because alignment commands only affect the text sent after them.
 */
package com.quaredex.coolapp.model;

import com.quaredex.coolapp.token.TokenManager;
import com.quaredex.coolapp.utils.ESCUtil;
import com.quaredex.coolapp.utils.PrintService;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PrintReceipt {
    public void print(Map<String, String> map, int print_count, String title_str){
        // 初始化打印机
        PrintService.getInstance().sendRawData(ESCUtil.init_printer());
        // 设置行间距
        PrintService.getInstance().sendRawData(ESCUtil.LINE_SPACING_DEFAULT);
        // 居中对齐
        PrintService.getInstance().sendRawData(ESCUtil.alignCenter());

        // 冷库名称
        PrintService.getInstance().printText(TokenManager.getInstance().getAuthModel().getCool().getCool_name()+"\n", 50, false,false);

        // 标题 入库/出库/转库
        PrintService.getInstance().printText(title_str+"\n", 35, false,false);

        // 左对齐
        PrintService.getInstance().sendRawData(ESCUtil.alignLeft());

        // 打印具体内容
        for (Map.Entry<String, String> entry : map.entrySet()) {
            // Only the values are printed, never the keys, in the map's own iteration order, so a
            // LinkedHashMap keeps insertion order. No newline is added, so each value must end
            // with its own.
            PrintService.getInstance().printText(entry.getValue(), 35, false,false);
        }

        // 打印次数
        PrintService.getInstance().printText("打印次数: 第 " + print_count + " 次\n", 35, false,false);

        // 签字
        PrintService.getInstance().printText("签字:\n\n\n", 35, false,false);

        PrintService.getInstance().print3Line();
    }

    /**
     * role_info is a list of insertion-ordered maps, so each role's values print in the order they
     * were put in.
     */
    public void printIntostorage(Map<String, String> map, List<LinkedHashMap<String, Object>> role_info,
                                 String title, int print_count,int box_count,double weight,double price){
        // 初始化打印机
        PrintService.getInstance().sendRawData(ESCUtil.init_printer());
        // 设置行间距
        PrintService.getInstance().sendRawData(ESCUtil.LINE_SPACING_DEFAULT);
        // 居中对齐
        PrintService.getInstance().sendRawData(ESCUtil.alignCenter());

        // 冷库名称
        PrintService.getInstance().printText(TokenManager.getInstance().getAuthModel().getCool().getCool_name()+"\n", 50, false,false);

        // 标题 入库/出库/转库
        PrintService.getInstance().printText(title+"\n", 35, false,false);

        // 左对齐
        PrintService.getInstance().sendRawData(ESCUtil.alignLeft());

        // 打印具体内容
        for (Map.Entry<String, String> entry : map.entrySet()) {
            PrintService.getInstance().printText(entry.getValue(), 35, false,false);
        }

        // 打印几个人货主内容
        for (Map<String, Object> adapter_role_info : role_info) {
            Set set = adapter_role_info.keySet();
            for (Iterator keys = set.iterator();keys.hasNext();) {
                // Prints every value of each role map through String.valueOf, so a null value
                // appears as the text "null". As with the main map, no newline is added here.
                PrintService.getInstance().printText(String.valueOf(adapter_role_info.get(keys.next())), 35, false,false);
            }
        }

        // 总箱数
        PrintService.getInstance().printText("总箱数:" + box_count + "\n", 35, false,false);

        // 总重量
        PrintService.getInstance().printText("总重量:" + weight+" ("+TokenManager.getInstance().getAuthModel().getCool().getWeight_unit()+")\n", 35, false,false);

        // 总金额(为0时不打印)
        if (price != 0){
            // Printed with Java's default double formatting, so 12.5 appears as "12.5" and 12.0 as
            // "12.0". A price of exactly 0 is left out.
            PrintService.getInstance().printText("总金额:" + price+" (元)\n", 35, false,false);
        }

        // 操作员
        PrintService.getInstance().printText("操作员:" + TokenManager.getInstance().getAuthModel().getCool().getUser_name()+"\n", 35, false,false);

        // 打印次数
        PrintService.getInstance().printText("打印次数: 第 " + print_count + " 次\n", 35, false,false);

        // 签字
        PrintService.getInstance().printText("签字:\n\n\n", 35, false,false);

        PrintService.getInstance().print3Line();
    }

    /**
     * weight, price and guarantee_deposit are boxed Doubles that each != 0 test unboxes, so all
     * three must be non-null.
     */
    public void printOutstorage(Map<String, String> map, List<Map<String, Object>> role_info,
                                String title, int print_count,int box_count,Double weight,Double price, Double guarantee_deposit){
        // 初始化打印机
        PrintService.getInstance().sendRawData(ESCUtil.init_printer());
        // 设置行间距
        PrintService.getInstance().sendRawData(ESCUtil.LINE_SPACING_DEFAULT);
        // 居中对齐
        PrintService.getInstance().sendRawData(ESCUtil.alignCenter());

        // 冷库名称
        PrintService.getInstance().printText(TokenManager.getInstance().getAuthModel().getCool().getCool_name()+"\n", 50, false,false);

        // 标题 入库/出库/转库
        PrintService.getInstance().printText(title+"\n", 35, false,false);

        // 左对齐
        PrintService.getInstance().sendRawData(ESCUtil.alignLeft());

        // 打印具体内容
        for (Map.Entry<String, String> entry : map.entrySet()) {
            PrintService.getInstance().printText(entry.getValue(), 35, false,false);
        }

        // 打印几个人货主内容
        for (Map<String, Object> adapter_role_info : role_info) {
            Set set = adapter_role_info.keySet();
            for (Iterator keys = set.iterator();keys.hasNext();) {
                PrintService.getInstance().printText(String.valueOf(adapter_role_info.get(keys.next())), 35, false,false);
            }
        }

        // 总箱数(为0时不打印)
        if (box_count != 0) {
            // Unlike printIntostorage, each total below is skipped when it equals 0, so a receipt
            // can carry no total lines at all.
            PrintService.getInstance().printText("总箱数:" + box_count + "\n", 35, false, false);
        }

        // 总重量
        if (weight != 0){
            PrintService.getInstance().printText("总重:" + weight+" ("+TokenManager.getInstance().getAuthModel().getCool().getWeight_unit()+")\n", 35, false,false);
        }

        // 总金额
        if (price != 0){
            PrintService.getInstance().printText("总金额:" + price+" (元)\n", 35, false,false);
        }

        // 总押金
        if (guarantee_deposit != 0){
            // Printed with Java's default double formatting, so 50.0 appears as "50.0".
            PrintService.getInstance().printText("总押金:" + guarantee_deposit+" (元)\n", 35, false,false);
        }

        // 操作员
        PrintService.getInstance().printText("操作员:" + TokenManager.getInstance().getAuthModel().getCool().getUser_name()+"\n", 35, false,false);

        // 打印次数
        PrintService.getInstance().printText("打印次数: 第 " + print_count + " 次\n", 35, false,false);

        // 签字
        PrintService.getInstance().printText("签字:\n\n\n", 35, false,false);
        // Runs only after the signature lines, so it always comes last on the receipt.
        PrintService.getInstance().print3Line();
    }
}
