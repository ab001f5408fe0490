/*
 * Holds one task entry. Adapter_TaskList.getView shows Id as text and calls toString on Title, so
 * Title must be set before the entry is displayed.
 */
package com.evbevia.Bean;

public class Bean_TaskList {

    private int Id;
    private String Title;
    private String Text;

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getText() {
        return Text;
    }

    public void setText(String text) {
        Text = text;
    }
}
