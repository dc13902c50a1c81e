/*
 * Plain mutable record of one user's step count for one day: a numeric id, the owning user's id,
 * the day as text and the count. It does not extend BaseData, and each of its four fields has a
 * getter and a setter.
 */
package com.sylevo.cp365.caibodata;

public class Step {
    // one day's step count of a user, as PedometerDB stores it
    private int id;
    private String userId;
    private String date;
    private int number;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }
}
