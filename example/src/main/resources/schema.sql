CREATE TABLE IF NOT EXISTS student (
    id          BIGINT PRIMARY KEY,
    name        VARCHAR(32),
    code        VARCHAR(8),
    birthday    DATE,
    create_time TIMESTAMP,
    modify_time TIMESTAMP
);
