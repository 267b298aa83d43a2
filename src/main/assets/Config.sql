CREATE TABLE Config (ID INTEGER PRIMARY KEY, NotificationSet TEXT);
INSERT INTO Config (ID, NotificationSet) VALUES (1, 'false');
