/*
 * Question model for a six-step questionnaire in which each answer carries a grade. getInfo(p)
 * fills this same instance with the title, step number and answer list for step p and returns it,
 * so each call replaces what the previous call set. Answers are Item objects holding display text
 * and an integer grade.
 */
package com.obnenex.query.UI.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * 承诺书
 */

public class CommitmentBean {
    String title;
    String btn;
    int pointer;
    /**
     * 6 matches the six steps that getInfo handles.
     */
    int maxPointer = 6;
    List<Item> listData;

    /**
     * Steps 1 to 6 map to their builders; any other value, 0 included, returns null and leaves the
     * fields unchanged.
     */
    public CommitmentBean getInfo(int p) {
        switch (p) {
            case 1:
                return getFirstInfo();
            case 2:
                return getSecondInfo();
            case 3:
                return getThirdlyInfo();
            case 4:
                return getFourthlyInfo();
            case 5:
                return getFifthInfo();
            case 6:
                return getSixthInfo();
        }
        return null;
    }

    /**
     * Like every step builder, it sets a new list each time and leaves btn untouched. Grades per
     * answer range from -15 to 20; taking the top grade of each step gives 10+15+20+15+10+20 = 90.
     */
    public CommitmentBean getFirstInfo() {
        title = "小主您贵庚啊？（1/6）";
        pointer = 1;
        List<Item> Data = new ArrayList<>();
        Data.add(new Item("18岁 - 25岁（含）", 5));
        Data.add(new Item("25-35岁（含）", 10));
        Data.add(new Item("35-50岁（含）", 5));
        Data.add(new Item("50以上", -5));

        listData = Data;
        return this;
    }

    private CommitmentBean getSecondInfo() {
        title = "大人，学富几车？（2/6）";
        pointer = 2;
        List<Item> Data = new ArrayList<>();
        Data.add(new Item("初中及以下", 0));
        Data.add(new Item("高中/中专", 2));
        Data.add(new Item("大专", 10));
        Data.add(new Item("本科及以上", 15));

        listData = Data;
        return this;
    }

    private CommitmentBean getThirdlyInfo() {
        title = "大人，一年收入多少雪花银？（3/6）";
        pointer = 3;
        List<Item> Data = new ArrayList<>();
        Data.add(new Item("5万内", 10));
        Data.add(new Item("5-10万", 15));
        Data.add(new Item("10万以上", 20));

        listData = Data;
        return this;
    }

    private CommitmentBean getFourthlyInfo() {
        title = "大人，每月余粮多少？（4/6）";
        pointer = 4;
        List<Item> Data = new ArrayList<>();
        Data.add(new Item("不够花", -5));
        Data.add(new Item("月光光", 0));
        Data.add(new Item("每月结余 1500以内", 5));
        Data.add(new Item("每月结余 1500-4000", 10));
        Data.add(new Item("每月结余 4000+", 15));

        listData = Data;
        return this;
    }

    private CommitmentBean getFifthInfo() {
        title = "悄悄问一下，你成亲了么？（5/6）";
        pointer = 5;
        List<Item> Data = new ArrayList<>();
        Data.add(new Item("已经踏进婚姻墓地", 10));
        Data.add(new Item("自在孤独的单身狗一枚", 0));

        listData = Data;
        return this;
    }

    private CommitmentBean getSixthInfo() {
        title = "大人，晒晒你的信贷记录？（6/6）";
        pointer = 6;
        List<Item> Data = new ArrayList<>();
        Data.add(new Item("有3次以上逾期记录", -15));
        Data.add(new Item("有过逾期记录", -5));
        Data.add(new Item("有房贷/车贷", 20));
        Data.add(new Item("小白，无贷款记录", 15));

        listData = Data;
        return this;
    }

    public int getPointer() {
        return pointer;
    }

    public void setPointer(int pointer) {
        this.pointer = pointer;
    }

    public int getMaxPointer() {
        return maxPointer;
    }

    public void setMaxPointer(int maxPointer) {
        this.maxPointer = maxPointer;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBtn() {
        return btn;
    }

    public void setBtn(String btn) {
        this.btn = btn;
    }

    public List<Item> getListData() {
        return listData;
    }

    public void setListData(List<Item> listData) {
        this.listData = listData;
    }

    /**
     * A non-static inner class, so each Item is created through a CommitmentBean instance, as the
     * step builders do.
     */
    public class Item {
        String value;
        int grade;

        public Item(String value, int grade) {
            this.value = value;
            this.grade = grade;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public int getGrade() {
            return grade;
        }

        public void setGrade(int grade) {
            this.grade = grade;
        }
    }
}
