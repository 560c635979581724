-- 系统库 torvaren 的表结构
create table sys_db (
	id int auto_increment primary key,
	host varchar(255),
	driver varchar(255),
	def_schema varchar(255),
	encoding varchar(32),
	ds_name varchar(255),
	user varchar(255),
	pwd varchar(255),
	type varchar(32),
	port varchar(16),
	detail varchar(1024)
);

create table sys_system (
	id int auto_increment primary key,
	db_id int,
	db_ids varchar(255),
	name varchar(255),
	detail varchar(1024)
);

create table sys_project (
	id int auto_increment primary key,
	sys_id int,
	sys_name varchar(255),
	name varchar(255),
	detail varchar(1024),
	pro_path varchar(255),
	service_path varchar(255),
	service_impl_path varchar(255),
	bean_path varchar(255),
	ORM varchar(64),
	dao_path varchar(255),
	dao_impl_path varchar(255),
	spring_service varchar(255),
	pid int,
	tid int,
	isLeaf int,
	tBeanPath varchar(255)
);

create table sys_tb (
	id int auto_increment primary key,
	sys_id int,
	db_id varchar(64),
	name varchar(255),
	tb_name varchar(255),
	detail varchar(1024),
	pk_column varchar(255)
);

create table sys_tb_column (
	id int auto_increment primary key,
	tb_id int,
	sys_id int,
	sqlName varchar(255),
	sqlType varchar(64),
	columnSize varchar(32),
	po_name varchar(255),
	po_type varchar(255),
	detail varchar(1024),
	group_name varchar(255),
	columnDef varchar(255),
	isNullable tinyint(1),
	isPk tinyint(1),
	isAutoincrement tinyint(1),
	generatePK varchar(32)
);
