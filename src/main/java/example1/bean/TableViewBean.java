/*
 * Holds a text line plus a table kept as a Vector of row Vectors, with row and column counts that
 * are stored apart from the content and never checked against it.
 */
package example1.bean;

import java.util.Vector;

public class TableViewBean {
    private String name;
    private Vector tableContent;
    private int tableColumns;
    private int tableRows;

    public String getString() {
        return this.name;
    }

    public void setString(String name) {
        this.name = name;
    }

    public void setTableColumns(int columns){
    	this.tableColumns = columns;
    }

    public void setTableRows(int rows){
    	this.tableRows = rows;
    }

    public int getTableColumns(){
    	return this.tableColumns;
    }

    public int getTableRows(){
    	return this.tableRows;
    }

    /**
     * Needs content set first; row picks an inner Vector, column picks its cell, and the cell's
     * toString is returned.
     */
    public String getTableContent(int row, int column) {
    	Vector data = (Vector)this.tableContent.elementAt(row);
    	return data.elementAt(column).toString();
    }
    
    public Vector getTableContent() {
        return this.tableContent;
    }
    
    public void setTableContent(Vector vector){
    	this.tableContent = vector;
    }
}
