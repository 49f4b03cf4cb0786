<jsp:useBean id="dataBean" scope="session" class="example1.bean.TableViewBean" />
<html>
<body>
<h2><%= dataBean.getString() %></h2>
<table border="1">
<% for (int row = 0; row < dataBean.getTableRows(); row++) { %>
<tr>
<% for (int column = 0; column < dataBean.getTableColumns(); column++) { %>
<td><%= dataBean.getTableContent(row, column) %></td>
<% } %>
</tr>
<% } %>
</table>
</body>
</html>
