CREATE DATABASE IF NOT EXISTS sits;
USE sits;

CREATE TABLE IF NOT EXISTS rcu_group (
    id INT PRIMARY KEY,
    name VARCHAR(64)
);

CREATE TABLE IF NOT EXISTS room_rcu (
    id INT AUTO_INCREMENT PRIMARY KEY,
    roomno VARCHAR(16),
    rcu_group_id INT,
    createdtime DATETIME
);

CREATE TABLE IF NOT EXISTS rcu_group_model (
    id INT PRIMARY KEY,
    rcu_group_id INT,
    rcu_model_id INT
);
